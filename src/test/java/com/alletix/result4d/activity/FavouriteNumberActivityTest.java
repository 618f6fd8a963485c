/*
 * Robolectric tests of the favourite-number screen, run against the app's real object store. Each
 * test puts rows straight into the box, opens the screen, and drives the add/edit dialog or the
 * selection-and-delete flow. It then checks both the stored entities and the rows the list draws.
 * Rows are read only after settle() idles the main looper and lays the list out, because a view
 * holder exists only for a laid-out position.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityFavouriteNumberBinding;
import com.alletix.result4d.entity.FavouriteNumber;
import com.google.android.material.textfield.TextInputLayout;

import io.objectbox.Box;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouriteNumberActivityTest {
    private Box<FavouriteNumber> box;
    private FavouriteNumberActivity activity;
    private ActivityFavouriteNumberBinding binding;

    @Before
    public void setUp() {
        // The box comes from the application's store, so rows put here before open() are the ones
        // the screen loads.
        box = ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(FavouriteNumber.class);
    }

    private void open() {
        // setup() takes the activity through create, start and resume before the binding is read.
        activity = Robolectric.buildActivity(FavouriteNumberActivity.class).setup().get();
        binding = Screens.binding(activity);
        settle();
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out 1600 px high so every row in these tests gets a view holder;
        // without it row() would dereference null.
        Screens.layout(binding.recyclerView, 1600);
    }

    private View row(int position) {
        return binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Fills the most recent alert dialog, ticks each given type box, and presses save. Because a
     * rejected save leaves the same dialog open, later calls in one test reach that dialog again.
     */
    private AlertDialog save(String number, int... typeIds) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.favourite_no)).setText(number);
        for (int typeId : typeIds) {
            ((CheckBox) dialog.findViewById(typeId)).setChecked(true);
        }
        dialog.findViewById(R.id.save_btn).performClick();
        settle();
        return dialog;
    }

    private void deleteAndConfirm() {
        // AsyncTask work is sent to a paused executor, so the delete runs only at runAll() and the
        // test can look at the list between the background step and the main-thread step.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        int rows = binding.recyclerView.getAdapter().getItemCount();
        binding.deleteBtn.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        background.runAll();
        // The background work leaves the list that the screen draws to the main thread.
        assertEquals(rows, binding.recyclerView.getAdapter().getItemCount());
        settle();
    }

    @Test
    public void listsNewestFirstAndAddsANumberWithItsTypes() {
        // Rows are stored in date order oldest first; the screen is expected to show the March
        // entry above the January one.
        box.put(new FavouriteNumber(0, "1111", "MAG", "", 0, "2026-01-01 10:00:00"));
        box.put(new FavouriteNumber(0, "2222", "PMP", "", 0, "2026-03-01 10:00:00"));
        open();
        assertEquals(View.GONE, binding.loadingView.getVisibility());
        assertEquals("2222", rowText(0, R.id.favourite_no));
        assertEquals("1111", rowText(1, R.id.favourite_no));

        binding.btnAdd.performClick();
        // Ticking Magnum and Sports Toto is expected to show as their full names joined by a
        // comma.
        AlertDialog dialog = save("1234", R.id.check_magnum, R.id.check_sports_toto);
        assertFalse(dialog.isShowing());
        assertEquals(3, box.count());
        assertEquals("1234", rowText(0, R.id.favourite_no));
        assertEquals("Magnum 4D, Sports Toto", rowText(0, R.id.four_d_type));
    }

    @Test
    public void addRejectsAShortNumberNoTypeAndANumberAlreadySaved() {
        box.put(new FavouriteNumber(0, "1234", "MAG", "", 0, "2026-01-01 10:00:00"));
        open();

        binding.btnAdd.performClick();
        // "12" is too short, so the error appears on the input layout and the dialog stays open
        // for the next attempts.
        AlertDialog dialog = save("12", R.id.check_magnum);
        assertEquals(activity.getString(R.string.please_type_in_the_number),
                ((TextInputLayout) dialog.findViewById(R.id.favourite_input)).getError().toString());

        ((CheckBox) dialog.findViewById(R.id.check_magnum)).setChecked(false);
        // With no type ticked, a valid number is refused with a toast instead of a field error.
        save("5678");
        assertEquals(activity.getString(R.string.choose_at_least_one_four_d_type), ShadowToast.getTextOfLatestToast());

        // "1234" is already stored, so even with a different type the save is refused. The stored
        // row keeps its original "MAG" type and the count stays at one.
        save("1234", R.id.check_damacai);
        assertEquals(activity.getString(R.string.favourite_no_exists_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, box.count());
        assertEquals("MAG", box.getAll().get(0).fourDType);
    }

    @Test
    public void tappingARowEditsItInPlace() {
        long id = box.put(new FavouriteNumber(0, "1234", "MAG", "", 0, "2026-01-01 10:00:00"));
        open();
        row(0).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1234", ((EditText) dialog.findViewById(R.id.favourite_no)).getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(R.id.check_magnum)).isChecked());

        // Editing keeps the existing Magnum tick and adds Singapore Pools. The same entity is
        // updated with the codes joined as "MAG, SIN", and no second row is made.
        save("9876", R.id.check_singapore_pools);
        assertEquals(1, box.count());
        assertEquals("9876", box.get(id).favouriteNumber);
        assertEquals("MAG, SIN", box.get(id).fourDType);
        assertEquals("9876", rowText(0, R.id.favourite_no));
    }

    @Test
    public void deletesExactlyTheTickedRowsAfterConfirmation() {
        long first = box.put(new FavouriteNumber(0, "1111", "MAG", "", 0, "2026-01-01 10:00:00"));
        // Shown newest first, row 0 is 3333, row 1 is 2222 and row 2 is 1111.
        long second = box.put(new FavouriteNumber(0, "2222", "MAG", "", 0, "2026-01-02 10:00:00"));
        long third = box.put(new FavouriteNumber(0, "3333", "MAG", "", 0, "2026-01-03 10:00:00"));
        open();

        // The long press on row 1 only opens selection mode. After rows 0 and 2 are ticked the
        // total reads 2, and 2222 is the one that survives the delete.
        row(1).performLongClick();
        settle();
        assertEquals(View.VISIBLE, binding.deleteLayout.getVisibility());
        ((CheckBox) row(0).findViewById(R.id.checkbox)).setChecked(true);
        ((CheckBox) row(2).findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("2", binding.deleteTotalTxt.getText().toString());

        deleteAndConfirm();
        assertEquals(View.GONE, binding.deleteLayout.getVisibility());
        assertEquals(1, box.count());
        assertTrue(box.get(second) != null && box.get(first) == null && box.get(third) == null);
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        assertEquals("2222", rowText(0, R.id.favourite_no));
    }

    @Test
    public void selectAllDeletesEverythingAndBackLeavesSelectionModeFirst() {
        box.put(new FavouriteNumber(0, "1111", "MAG", "", 0, "2026-01-01 10:00:00"));
        box.put(new FavouriteNumber(0, "2222", "MAG", "", 0, "2026-01-02 10:00:00"));
        open();

        row(0).performLongClick();
        // In selection mode, back leaves the mode and keeps the screen open; a second back,
        // outside the mode, finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, binding.deleteLayout.getVisibility());
        assertFalse(activity.isFinishing());
        settle();

        row(0).performLongClick();
        settle();
        // Select-all ticks both rows (total 2), and clearing it unticks them (total 0). It is
        // ticked again before deleting everything.
        binding.deleteAll.setChecked(true);
        settle();
        assertEquals("2", binding.deleteTotalTxt.getText().toString());
        binding.deleteAll.setChecked(false);
        settle();
        assertEquals("0", binding.deleteTotalTxt.getText().toString());
        binding.deleteAll.setChecked(true);
        deleteAndConfirm();
        assertEquals(0, box.count());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());

        binding.btnAdd.performClick();
        // A number added after the list was emptied must hide the empty view again.
        save("9051", R.id.check_stc);
        assertEquals("9051", rowText(0, R.id.favourite_no));
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
