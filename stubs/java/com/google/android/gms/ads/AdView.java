/*
 * Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): an empty view
 * that keeps its unit id and size and never has an ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads nothing: there is no ad service behind this stand-in. */
    public void loadAd(AdRequest adRequest) {
    }
}
