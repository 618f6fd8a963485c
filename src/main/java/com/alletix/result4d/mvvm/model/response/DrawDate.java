package com.alletix.result4d.mvvm.model.response;

/**
 * One draw date of a month, as yyyy-MM-dd.
 */
public class DrawDate {
    public String resultDate;
}
