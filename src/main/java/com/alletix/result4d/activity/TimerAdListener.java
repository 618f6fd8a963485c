/*
 * Reschedules native ad refreshes from loader events: a failed load retries after 60 seconds.
 */
package com.alletix.result4d.activity;

import com.google.android.gms.ads.AdListener;

class TimerAdListener extends AdListener {
    final NotificationSettingActivity activity;

    TimerAdListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Restart timer in 60 seconds if ad failed to load
        activity.startTimer(60000L);
    }

    @Override
    public void onAdClicked() {
        // After a click the next ad is requested 2 seconds later.
        activity.startTimer(2000L);
    }
}
