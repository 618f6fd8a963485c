/*
 * Stand-in for Google Mobile Ads' native content ad (an ad service, not rebuilt here): its texts
 * and the listener that receives one.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }
}
