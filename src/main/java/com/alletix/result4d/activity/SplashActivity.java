/*
 * Launch screen that waits three seconds on a background thread once its window has focus, then
 * opens MainActivity as the only activity in a fresh task. Focus starts the wait at most once per
 * visit, and onStop interrupts it, so leaving the splash cancels navigation.
 */
package com.alletix.result4d.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alletix.result4d.R;

public class SplashActivity extends AppCompatActivity {

    private SplashActivity activity;
    private Thread checkingThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // When launched on top of an existing task, e.g. the launcher icon tapped while the app is
        // already running, it closes at once instead of restarting the app.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        activity = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Navigation starts once the window has focus; focus lost and regained meanwhile starts
        // no second wait.
        if (hasFocus && checkingThread == null) {
            checking();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the splash during the wait, e.g. with Back, stops it, so the main screen doesn't
        // open afterwards; the wait starts again when the window has focus again.
        if (checkingThread != null) {
            checkingThread.interrupt();
            checkingThread = null;
        }
    }

    public void checking() {
        checkingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt from onStop ends the sleep with InterruptedException, caught
                    // below, so MainActivity is not started.
                    Thread.sleep(3000L);
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(activity, MainActivity.class);
                            // CLEAR_TASK with NEW_TASK empties the task first, so Back from
                            // MainActivity does not return to the splash.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        checkingThread.start();
    }


}
