/*
 * Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): an empty view
 * that takes its unit id and size and never has an ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Loads nothing: there is no ad service behind this stand-in. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Nothing to release: no ad was ever loaded. */
    public void destroy() {
    }
}
