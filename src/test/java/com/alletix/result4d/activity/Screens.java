package com.alletix.result4d.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: a screen's binding, waiting on the main looper for what a request
 * brings, and laying a list out so that its rows exist.
 */
final class Screens {

    @SuppressWarnings("unchecked")
    static <T> T binding(Activity activity) {
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }
}
