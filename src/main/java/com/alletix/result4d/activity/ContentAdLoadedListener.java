/*
 * Handles content ads the same way as app-install ads: shows the content view, hides the
 * app-install view, fills it with the ad and schedules the next load 60 seconds later.
 */
package com.alletix.result4d.activity;

import android.view.View;

import com.alletix.result4d.util.NativeAdsManager;
import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
    final NotificationSettingActivity activity;

    ContentAdLoadedListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // Show the content ad.
        if (activity.adLoader.isLoading()) {

        } else {
            // 60000 ms gives a one-minute refresh; startTimer drops any pending load first.
            activity.startTimer(60000L);
            activity.placeholderView.setVisibility(View.VISIBLE);
            activity.appInstallAdView.setVisibility(View.GONE);
            activity.contentAdView.setVisibility(View.VISIBLE);

            NativeAdsManager.displayContentAd(nativeContentAd, activity.contentAdView);
        }
    }
}
