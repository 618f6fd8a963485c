/*
 * Stand-in for Google Mobile Ads' banner size (an ad service, not rebuilt here): an adaptive
 * banner as wide as asked, a fixed 50 dp high.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize(width, 50);
    }
}
