package com.alletix.result4d.mvvm.model;

import java.util.List;

/**
 * One game's draw: its draw number, the three top prizes, the special and consolation numbers
 * and, for jackpot and lotto games, the drawn numbers and the jackpot amount. A game the draw
 * lacks has every field null.
 */
public class DataModel {
    public String drawNo;
    public String first;
    public String second;
    public String third;
    public List<String> special;
    public List<String> consolation;
    public List<String> numbers;
    public String jackpot;
}
