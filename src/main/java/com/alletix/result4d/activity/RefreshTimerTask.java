package com.alletix.result4d.activity;

import java.util.TimerTask;

/**
 * A TimerTask runs on the Timer's own thread, so the work is handed to refreshHandler.
 */
class RefreshTimerTask extends TimerTask {
    final NotificationSettingActivity activity;

    RefreshTimerTask(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Ensure this AdLoader is running on the UI thread
        activity.refreshHandler.post(new RefreshRunnable(this));
    }
}
