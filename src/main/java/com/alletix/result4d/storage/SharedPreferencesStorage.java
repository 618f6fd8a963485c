package com.alletix.result4d.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, one boolean per key. A key never written reads as false.
 */
public class SharedPreferencesStorage {
    private static final String PREFERENCES_NAME = "result4d";

    public static boolean getBooleanValue(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
