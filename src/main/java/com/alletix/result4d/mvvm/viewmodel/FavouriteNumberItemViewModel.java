/*
 * Binds one FavouriteNumber to a list row, exposing its number and turning its stored type codes
 * into a readable list of game names taken from string resources.
 */
package com.alletix.result4d.mvvm.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.alletix.result4d.R;
import com.alletix.result4d.entity.FavouriteNumber;

public class FavouriteNumberItemViewModel extends BaseObservable {

    private Context context;

    private FavouriteNumber favouriteNumber;

    public FavouriteNumberItemViewModel(Context context, FavouriteNumber favouriteNumber) {
        this.context = context;
        this.favouriteNumber = favouriteNumber;
    }

    public String getFavouriteNumber() {
        return favouriteNumber.getFavouriteNumber();
    }

    /**
     * Tests the stored text for each of seven codes as a substring, so the order and separators in
     * it do not matter, and the names always come out in this fixed order. For example, "TOT,MAG"
     * gives the magnum_4d text, then ", ", then the sports_toto text. Unknown codes are ignored,
     * no match returns the empty string, and a null type throws NullPointerException.
     */
    public String getFourDType() {
        String fourDTypeStr = new String();

        String fourDType = favouriteNumber.getFourDType();
        if (fourDType.contains("MAG")) {
            // Adds the separator only when a name is already present, so there is never a leading
            // or trailing comma.
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.magnum_4d);
        }
        if (fourDType.contains("PMP")) {
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.damacai);
        }
        if (fourDType.contains("TOT")) {
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.sports_toto);
        }
        if (fourDType.contains("SAB")) {
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.sabah_lotto);
        }
        if (fourDType.contains("SAN")) {
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.stc);
        }
        if (fourDType.contains("SAR")) {
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.special_cash_sweep);
        }
        if (fourDType.contains("SIN")) {
            if (fourDTypeStr.length() > 0) fourDTypeStr += ", ";
            fourDTypeStr += context.getString(R.string.singapore_pools);
        }

        return fourDTypeStr;
    }


}
