/*
 * Stand-in for Google Mobile Ads' native app install ad (an ad service, not rebuilt here): its
 * texts and the listener that receives one.
 */
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);
    }
}
