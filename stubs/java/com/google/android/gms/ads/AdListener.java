/*
 * Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt here): the callbacks
 * that the app overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
