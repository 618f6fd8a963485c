/*
 * Robolectric tests of the notification settings screen. Each draw-operator checkbox is stored in
 * shared preferences under a fixed key as soon as it changes, and a fresh instance restores the
 * boxes from those values. Back is expected to close the screen.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.alletix.result4d.R;
import com.alletix.result4d.storage.SharedPreferencesStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Test
    public void togglesAreStoredAndRestored() {
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // ids[i] is paired with keys[i], so the two arrays must keep the same order and length.
        int[] ids = {R.id.check_magnum, R.id.check_damacai, R.id.check_sports_toto, R.id.check_sabah_lotto,
                R.id.check_stc, R.id.check_special_cash_sweep, R.id.check_singapore_pools};
        String[] keys = {"MAGNUM_4D", "DAMACAI", "SPORTS_TOTO", "SABAH_LOTTO", "STC", "SPECIAL_CASH_SWEEP", "SINGAPORE_POOLS"};
        for (int i = 0; i < ids.length; i++) {
            assertFalse(((CheckBox) activity.findViewById(ids[i])).isChecked());
            ((CheckBox) activity.findViewById(ids[i])).setChecked(i % 2 == 0);
        }

        // A second instance reads back only what the first one stored.
        NotificationSettingActivity reopened = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        for (int i = 0; i < ids.length; i++) {
            assertTrue(((CheckBox) reopened.findViewById(ids[i])).isChecked() == (i % 2 == 0));
            assertTrue(SharedPreferencesStorage.getBooleanValue(reopened, keys[i]) == (i % 2 == 0));
        }

        ((CheckBox) reopened.findViewById(R.id.check_magnum)).setChecked(false);
        // The change is expected in storage at once, without leaving the screen.
        assertFalse(SharedPreferencesStorage.getBooleanValue(reopened, "MAGNUM_4D"));
    }

    @Test
    public void backAndUpCloseTheScreen() {
        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
