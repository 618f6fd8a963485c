package com.alletix.result4d.mvvm.model.response;

/**
 * One hit of a number search: the draw (date, operator, game, draw number) and the prize it won.
 */
public class DrawNumber {
    public String drawDate;
    public String source;
    public String game;
    public String drawNo;
    public String prize;
    public String number;
}
