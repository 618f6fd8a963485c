/*
 * Tests the dream number search under Robolectric on a freshly opened screen per test. search
 * types a keyword, taps search, runs the main looper's pending work and returns, in order, the
 * numbers the adapter then holds. The cases cover a number, English and non-Latin words, no match
 * and a blank field.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityDreamNumberBinding;
import com.alletix.result4d.mvvm.view.DreamNumberAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DreamNumberActivityTest {
    private ActivityDreamNumberBinding binding;

    @Before
    public void open() {
        DreamNumberActivity activity = Robolectric.buildActivity(DreamNumberActivity.class).setup().get();
        binding = Screens.binding(activity);
    }

    private List<String> search(String keyword) {
        binding.dreamNo.setText(keyword);
        binding.btnSearch.performClick();
        // Runs the tasks queued on the main thread, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> numbers = new ArrayList<>();
        DreamNumberAdapter adapter = (DreamNumberAdapter) binding.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            numbers.add(adapter.dreamNumberList.get(i).getDreamNumber());
        }
        return numbers;
    }

    @Test
    public void findsByNumberAndByAWordOfEitherMeaning() {
        // Expects the spaces around the number to be ignored.
        assertEquals(List.of("0007"), search(" 0007 "));
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        assertEquals(List.of("0006", "0020", "0029"), search("fish"));
        assertEquals(List.of("0008", "0017"), search("老"));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndAnEmptyFieldTheError() {
        search("0007");
        // A search with rows comes first, so the empty view has to replace a visible list.
        assertEquals(List.of(), search("zebra"));
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.recyclerView.getVisibility());

        // There is no error before a blank search, so the error checked below comes from the blank
        // one.
        assertNull(binding.dreamInput.getError());
        search("  ");
        assertEquals(binding.getRoot().getContext().getString(R.string.please_type_in_the_dream), binding.dreamInput.getError().toString());
    }
}
