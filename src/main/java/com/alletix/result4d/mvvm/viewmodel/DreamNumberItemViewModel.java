/*
 * Binds one DreamNumber to a list row, passing through its number and its English and Chinese
 * meanings, and picks a background color for the row.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.alletix.result4d.entity.DreamNumber;

import java.util.Random;

public class DreamNumberItemViewModel extends BaseObservable {

    private DreamNumber dreamNumber;

    public DreamNumberItemViewModel(DreamNumber dreamNumber) {
        this.dreamNumber = dreamNumber;
    }

    public String getDreamNumber() {
        return dreamNumber.getDreamNumber();
    }

    public String getEnMeaning() {
        return dreamNumber.getEnMeaning();
    }

    public String getZhMeaning() {
        return dreamNumber.getZhMeaning();
    }

    /**
     * Returns a packed color int from Color.parseColor, not a resource id. A new Random draws 0 to
     * 9 on every call to choose one of ten fixed colors, so the same row can change color each
     * time it is bound. The starting value equals case 0 and is always overwritten.
     */
    public int getBgColorId() {
        int bgColorId = Color.parseColor("#e7fdd5");
        int num = new Random().nextInt(10);
        switch (num) {
            case 0:
                bgColorId = Color.parseColor("#e7fdd5");
                break;
            case 1:
                bgColorId = Color.parseColor("#eef5e5");
                break;
            case 2:
                bgColorId = Color.parseColor("#ebe9fd");
                break;
            case 3:
                bgColorId = Color.parseColor("#fff2f2");
                break;
            case 4:
                bgColorId = Color.parseColor("#fcf8cb");
                break;
            case 5:
                bgColorId = Color.parseColor("#ffdee9");
                break;
            case 6:
                bgColorId = Color.parseColor("#dff9fc");
                break;
            case 7:
                bgColorId = Color.parseColor("#fef8ae");
                break;
            case 8:
                bgColorId = Color.parseColor("#def1eb");
                break;
            case 9:
                bgColorId = Color.parseColor("#fcebeb");
                break;
        }

        return bgColorId;
    }

    /**
     * Lets layouts set android:bgColor to a color int, which is applied as the view's background
     * color.
     */
    @BindingAdapter("android:bgColor")
    public static void setBgImg(View view, int bgColorId) {
        view.setBackgroundColor(bgColorId);
    }
}
