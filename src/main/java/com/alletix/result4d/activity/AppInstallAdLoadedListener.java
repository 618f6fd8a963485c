/*
 * Receives each app-install native ad from the settings screen's loader, shows it in the
 * app-install view while hiding the content view, and schedules the next refresh in 60 seconds.
 */
package com.alletix.result4d.activity;

import android.view.View;

import com.alletix.result4d.util.NativeAdsManager;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final NotificationSettingActivity activity;

    AppInstallAdLoadedListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        try {
            // Show the app install ad.
            if (activity.adLoader.isLoading()) {

            } else {
                activity.startTimer(60000L);
                activity.placeholderView.setVisibility(View.VISIBLE);
                activity.appInstallAdView.setVisibility(View.VISIBLE);
                activity.contentAdView.setVisibility(View.GONE);

                NativeAdsManager.displayAppInstallAd(appInstallAd, activity.appInstallAdView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
