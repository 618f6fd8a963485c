/*
 * Wraps one DrawDate for data binding and exposes its resultDate text, reformatted for display.
 */
package com.alletix.result4d.mvvm.viewmodel;

import androidx.databinding.BaseObservable;

import com.alletix.result4d.mvvm.model.response.DrawDate;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawDateViewModel extends BaseObservable {
    private DrawDate drawDate;

    public DrawDateViewModel(DrawDate drawDate) {
        this.drawDate = drawDate;
    }

    public String getDrawDate() {
        String drawDateStr = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // The text must be in yyyy-MM-dd form. Under an English default locale, "2020-03-07"
            // becomes "Sat, Mar 07, 2020". Input that cannot be parsed, or is null, is logged and
            // yields the empty string.
            Date resultDate = formatter.parse(drawDate.resultDate);
            formatter = new SimpleDateFormat("EEE, MMM dd, yyyy");
            drawDateStr = formatter.format(resultDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawDateStr;
    }
}
