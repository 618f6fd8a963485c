/*
 * Stand-in for Google Mobile Ads' native content ad view (an ad service, not rebuilt here): a
 * frame that holds the ad shown in it and the views of its texts.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public void setNativeAd(NativeContentAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
