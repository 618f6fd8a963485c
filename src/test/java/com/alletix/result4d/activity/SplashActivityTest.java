/*
 * Robolectric tests of the splash screen. Gaining window focus starts a wait of about three
 * seconds, after which MainActivity opens in a new, cleared task. Leaving the screen during the
 * wait cancels it, and focus after returning starts a new one. The wait runs on real time, so the
 * tests sleep before idling the main looper. A splash that is not the task root finishes as soon
 * as it is created.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensMainActivityInANewTaskAfterThreeSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Focus is gained twice, yet only one start may follow.
        splash.onWindowFocusChanged(true);
        splash.onWindowFocusChanged(false);
        splash.onWindowFocusChanged(true);

        shadowOf(Looper.getMainLooper()).idle();
        // Right after focus, before the wait is over, nothing has been started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only the two task flags are masked in, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        // The second focus gain must not produce a second start.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheWaitOpensNothingAndReturningWaitsAgain() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        splash.onWindowFocusChanged(true);
        // Stopping the screen within the wait must cancel the pending start.
        controller.pause().stop();

        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Focus gained after returning starts a full new wait, which then opens MainActivity.
        controller.restart().start().resume();
        splash.onWindowFocusChanged(true);
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closesAtOnceWhenTheTaskAlreadyExists() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Set before create, because the task-root check happens during creation.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }
}
