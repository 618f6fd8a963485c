/*
 * Runs on the main thread via refreshHandler and starts the next native ad load, skipping it when
 * the loader is still busy with one.
 */
package com.alletix.result4d.activity;

import com.google.android.gms.ads.AdRequest;

class RefreshRunnable implements Runnable {
    final RefreshTimerTask timerTask;

    RefreshRunnable(RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (!timerTask.activity.adLoader.isLoading()) {
            // Load a new ad
            timerTask.activity.adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
