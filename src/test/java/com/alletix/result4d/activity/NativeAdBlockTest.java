/*
 * Tests of the native ad block on the notification settings screen, which reads the activity's ad
 * loader, refresh task and ad views directly. One test follows the refresh cycle: a pending timer
 * task, the load it starts on the main looper, and the new task that replaces it. The other test
 * feeds content and app-install ads to their listeners by hand. It checks that each ad shows only
 * its own view, and that an ad arriving while the loader is busy changes nothing. The controller
 * is destroyed after each test.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alletix.result4d.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdBlockTest {
    private ActivityController<NotificationSettingActivity> controller;
    private NotificationSettingActivity activity;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void failedLoadSchedulesTheNextLoadAMinuteLater() {
        RefreshTimerTask pending = activity.refreshTimerTask;
        // The task was scheduled about a minute before this point, so the remaining delay must
        // fall between 55 and 60 seconds; the lower bound allows for setup time.
        long delay = pending.scheduledExecutionTime() - System.currentTimeMillis();
        assertTrue("delay " + delay, delay > 55000 && delay <= 60000);
        assertFalse(activity.adLoader.isLoading());

        // What the timer does when the minute is up.
        pending.run();
        // Running the task is expected to post the load to the main looper, so exactly one main
        // task has to run before the loader reports loading.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(activity.adLoader.isLoading());

        // Once the load finishes, a fresh task must have been scheduled in place of the one that
        // ran.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.adLoader.isLoading());
        assertNotSame(pending, activity.refreshTimerTask);
    }

    @Test
    public void eachAdShowsItsOwnViewOnlyWhenTheLoaderIsIdle() {
        assertEquals(View.GONE, activity.placeholderView.getVisibility());
        assertEquals(View.GONE, activity.contentAdView.getVisibility());
        assertEquals(View.GONE, activity.appInstallAdView.getVisibility());

        // Only the headline and body are overridden, which is all the screen is expected to read.
        new ContentAdLoadedListener(activity).onContentAdLoaded(new NativeContentAd() {
            public CharSequence getHeadline() { return "Content headline"; }
            public CharSequence getBody() { return "Content body"; }
        });
        assertEquals(View.VISIBLE, activity.placeholderView.getVisibility());
        assertEquals(View.VISIBLE, activity.contentAdView.getVisibility());
        assertEquals(View.GONE, activity.appInstallAdView.getVisibility());
        assertEquals("Content headline", ((TextView) activity.contentAdView.findViewById(R.id.ad_headline)).getText().toString());

        new AppInstallAdLoadedListener(activity).onAppInstallAdLoaded(new NativeAppInstallAd() {
            public CharSequence getHeadline() { return "Install headline"; }
            public CharSequence getBody() { return "Install body"; }
        });
        assertEquals(View.GONE, activity.contentAdView.getVisibility());
        assertEquals(View.VISIBLE, activity.appInstallAdView.getVisibility());
        assertEquals("Install body", ((TextView) activity.appInstallAdView.findViewById(R.id.ad_body)).getText().toString());

        // With a load in progress, the late content ad must leave the install ad on screen.
        activity.adLoader.loadAd(new AdRequest.Builder().build());
        new ContentAdLoadedListener(activity).onContentAdLoaded(new NativeContentAd() {
            public CharSequence getHeadline() { return "Late"; }
            public CharSequence getBody() { return "Late"; }
        });
        assertEquals(View.GONE, activity.contentAdView.getVisibility());
        assertEquals(View.VISIBLE, activity.appInstallAdView.getVisibility());
    }
}
