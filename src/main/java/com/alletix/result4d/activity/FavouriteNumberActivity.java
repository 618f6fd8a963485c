/*
 * Shows the user's saved favourite numbers in a list backed by an ObjectBox box, with a banner ad,
 * an add and edit dialog and a multi-select delete mode. Loading goes through queryData, which
 * clears the adapter and asks the view model to fill it, and a SyncDataEvent received on the main
 * thread then hides the loading view. Add and edit write to the box on the main thread and then
 * reload the list. Selections live in checkboxHash, keyed by adapter position. Deletion runs in an
 * AsyncTask that removes rows from the box in the background and removes them from the adapter
 * list in onPostExecute.
 */
package com.alletix.result4d.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityFavouriteNumberBinding;
import com.alletix.result4d.entity.FavouriteNumber;
import com.alletix.result4d.entity.FavouriteNumber_;
import com.alletix.result4d.mvvm.view.FavouriteNumberAdapter;
import com.alletix.result4d.mvvm.viewmodel.FavouriteNumberViewModel;
import com.alletix.result4d.util.SyncDataEvent;
import com.alletix.result4d.view.CustomButtonView;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import io.objectbox.Box;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the click listener for the retry, add and delete buttons, which onClick tells apart by
 * view identity.
 */
public class FavouriteNumberActivity extends AppCompatActivity implements CustomButtonView.OnClickListener {

    /**
     * Holds this, so the anonymous listeners and the inner task can pass the activity as a
     * Context.
     */
    private FavouriteNumberActivity activity;
    private ActivityFavouriteNumberBinding activityFavouriteNumberBinding;
    private FavouriteNumberViewModel favouriteNumberViewModel;
    private FavouriteNumberAdapter favouriteNumberAdapter;
    private Box<FavouriteNumber> favouriteNumberBox;
    public View deleteLayout;
    public TextView deleteTotalTextView;
    /**
     * Selected rows: keys are Integer adapter positions and values are empty strings, so only the
     * presence of a key matters. It is a raw Hashtable, so keys are cast back to Integer when
     * read.
     */
    public Hashtable checkboxHash;
    /**
     * Reset to false together with hiding deleteLayout, both on back and after a successful
     * delete.
     */
    public boolean showCheckBoxes;
    public boolean allCheck;
    /**
     * Built once in onCreate and not cancelable; it is shown around saves and deletes and
     * dismissed in onDestroy.
     */
    public ProgressDialog progressDialog;
    private RelativeLayout adLayout;
    private AdView adView;
    /**
     * The latest delete task, kept so that a new delete or onDestroy can cancel it.
     */
    private AsyncTask deleteAsyncTask;
    public String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar on API 21 and later, where setStatusBarColor exists; the
        // translucent flag is cleared because it would keep the colour from showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        activityFavouriteNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_favourite_number);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        activity = this;
        checkboxHash = new Hashtable<>();
        showCheckBoxes = false;
        allCheck = false;
        value = new String();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView title = toolbar.findViewById(R.id.title);
        title.setText(getString(R.string.favourite_number));

        adLayout = activityFavouriteNumberBinding.adView;
        // The AdView is created in code and placed in the layout's container before loadBanner
        // runs, because loadBanner needs this field.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));
        adLayout.addView(adView);
        loadBanner();

        activityFavouriteNumberBinding.btnRetry.setOnClickListener(this);
        activityFavouriteNumberBinding.btnAdd.setOnClickListener(this);

        // The box comes from the BoxStore held by App, the application object; add, edit and
        // delete all write through it.
        favouriteNumberBox = ((App) getApplicationContext()).getBoxStore().boxFor(FavouriteNumber.class);
        activityFavouriteNumberBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityFavouriteNumberBinding.recyclerView.setHasFixedSize(true);
        activityFavouriteNumberBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        favouriteNumberAdapter = new FavouriteNumberAdapter(activity);
        activityFavouriteNumberBinding.recyclerView.setAdapter(favouriteNumberAdapter);

        deleteLayout = activityFavouriteNumberBinding.deleteLayout;
        deleteTotalTextView = activityFavouriteNumberBinding.deleteTotalTxt;

        activityFavouriteNumberBinding.deleteBtn.setOnClickListener(this);
        // Checking select all marks every current position from 0 to size-1, so with 3 rows the
        // keys become 0, 1 and 2. Unchecking clears every selection, including rows picked one by
        // one. The setChecked(false) calls elsewhere also land here when the box was checked.
        activityFavouriteNumberBinding.deleteAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b) {
                    checkboxHash.clear();
                    for(int i=0; i<favouriteNumberAdapter.favouriteNumberList.size(); i++) {
                        checkboxHash.put(i, "");
                    }
                    favouriteNumberAdapter.notifyDataSetChanged();
                }else{
                    checkboxHash.clear();
                    favouriteNumberAdapter.notifyDataSetChanged();
                }
            }
        });

        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));

        // Registered before queryData, so the SyncDataEvent that answers the first load can reach
        // onResultReceiver; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // The view model gets the adapter it fills, and the layout is bound to it; its
        // emptyVisibility field is also set directly after a delete.
        this.favouriteNumberViewModel = new FavouriteNumberViewModel(this, favouriteNumberAdapter);
        activityFavouriteNumberBinding.setFavouriteViewModel(this.favouriteNumberViewModel);
        queryData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the banner created in onCreate.
        adView.destroy();
        // cancel(true) stops onPostExecute from running, so it won't touch the views or the
        // progress dialog after destroy. onCancelled runs instead, so the dialog is dismissed here.
        if(this.deleteAsyncTask != null) {
            this.deleteAsyncTask.cancel(true);
        }
        progressDialog.dismiss();
    }

    /**
     * Sets the adaptive size before calling loadAd, because an AdView needs a size before it
     * loads.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner: 1080 px at density 2.75
     * gives 392.7, which the cast cuts to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Swaps the retry view for the loading view only when retry was showing; otherwise the views
     * are left as they are. Clearing the items first means the list is rebuilt from the query
     * rather than appended to.
     */
    private void queryData() {
        if(activityFavouriteNumberBinding.retryView.getVisibility() == View.VISIBLE) {
            activityFavouriteNumberBinding.retryView.setVisibility(View.GONE);
            activityFavouriteNumberBinding.loadingView.setVisibility(View.VISIBLE);
        }
        favouriteNumberAdapter.clearItems();
        favouriteNumberViewModel.queryData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; any other item returns false without calling
        // super.
        switch (item.getItemId()) {
            case android.R.id.home:
                killActivity();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // While the delete bar is showing, back leaves selection mode instead of closing the
        // screen: the selections, flags and select-all box are reset and the up arrow is restored.
        if(deleteLayout.getVisibility() == View.VISIBLE) {
            deleteLayout.setVisibility(View.GONE);
            activityFavouriteNumberBinding.deleteAll.setChecked(false);
            showCheckBoxes = false;
            allCheck = false;
            checkboxHash.clear();
            favouriteNumberAdapter.notifyDataSetChanged();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }else {
            killActivity();
        }
    }

    /**
     * Finishes with a fade instead of the default transition; overridePendingTransition has to
     * follow finish to apply to it.
     */
    private void killActivity() {
        FavouriteNumberActivity.this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Uses the focused view's window token; when no view has focus, it does nothing.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = FavouriteNumberActivity.this.getCurrentFocus();
        if (currentFocusedView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    /**
     * The same dialog serves add and edit. favouriteId is read only when isEdit is true, and the
     * add button passes 0.
     */
    public void addFavouriteNumberDialog(boolean isEdit, final long favouriteId) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        alertDialogBuilder.setCancelable(true);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_favourite_number_dialog, null);
        alertDialogBuilder.setView(dialogView);

        final TextInputLayout favouriteTextInput = dialogView.findViewById(R.id.favourite_input);
        final EditText favouriteNumberEditText = dialogView.findViewById(R.id.favourite_no);
        final CheckBox magnumCheckBox = dialogView.findViewById(R.id.check_magnum);
        final CheckBox damacaiCheckBox = dialogView.findViewById(R.id.check_damacai);
        final CheckBox totoCheckBox = dialogView.findViewById(R.id.check_sports_toto);
        final CheckBox sabahLottoCheckBox = dialogView.findViewById(R.id.check_sabah_lotto);
        final CheckBox stcCheckBox = dialogView.findViewById(R.id.check_stc);
        final CheckBox specialCashSweepCheckBox = dialogView.findViewById(R.id.check_special_cash_sweep);
        final CheckBox singaporeCheckBox = dialogView.findViewById(R.id.check_singapore_pools);
        final CustomButtonView saveButton = dialogView.findViewById(R.id.save_btn);

        // Prefills the dialog from the stored record. fourDType is the comma-joined code string
        // built on save, so each code is found with contains; for example, "MAG, TOT" ticks the
        // Magnum and Toto boxes.
        if(isEdit) {
            FavouriteNumber favouriteNumber = favouriteNumberBox.get(favouriteId);
            favouriteNumberEditText.setText(favouriteNumber.favouriteNumber);
            String fourDTypeStr = favouriteNumber.fourDType;
            if(fourDTypeStr.contains("MAG")) {
                magnumCheckBox.setChecked(true);
            }
            if(fourDTypeStr.contains("PMP")) {
                damacaiCheckBox.setChecked(true);
            }
            if(fourDTypeStr.contains("TOT")) {
                totoCheckBox.setChecked(true);
            }
            if(fourDTypeStr.contains("SAB")) {
                sabahLottoCheckBox.setChecked(true);
            }
            if(fourDTypeStr.contains("SAN")) {
                stcCheckBox.setChecked(true);
            }
            if(fourDTypeStr.contains("SAR")) {
                specialCashSweepCheckBox.setChecked(true);
            }
            if(fourDTypeStr.contains("SIN")) {
                singaporeCheckBox.setChecked(true);
            }
        }

        final AlertDialog dialog = alertDialogBuilder.create();
        // Skips showing the dialog while the activity is finishing; the save listener is attached
        // either way.
        if(!activity.isFinishing()) {
            dialog.show();
        }

        saveButton.setOnClickListener(new CustomButtonView.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old error is cleared first, so it does not linger after a valid entry.
                favouriteTextInput.setError(null);

                String favouriteNumberStr = favouriteNumberEditText.getText().toString().trim();
                // Joins the ticked codes in a fixed order and adds ", " only once something is
                // already there: Magnum and Sabah ticked gives "MAG, SAB".
                String fourDTypeStr = new String();
                if(magnumCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "MAG";
                }
                if(damacaiCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "PMP";
                }
                if(totoCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "TOT";
                }
                if(sabahLottoCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "SAB";
                }
                if(stcCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "SAN";
                }
                if(specialCashSweepCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "SAR";
                }
                if(singaporeCheckBox.isChecked()) {
                    fourDTypeStr = (fourDTypeStr.length() > 0) ? fourDTypeStr + ", " : fourDTypeStr;
                    fourDTypeStr += "SIN";
                }

                // Rejects anything shorter than four characters, so "123" fails while "1234" and
                // "12345" pass. The number is checked before the types, so only one message shows
                // at a time.
                if(favouriteNumberStr.length() == 0 || favouriteNumberStr.length() < 4) {
                    favouriteTextInput.setError(getString(R.string.please_type_in_the_number));
                    favouriteNumberEditText.requestFocus();
                }else if(fourDTypeStr.length() == 0) {
                    Toast.makeText(activity, getString(R.string.choose_at_least_one_four_d_type), Toast.LENGTH_LONG).show();
                }else {
                    hideKeyboard();
                    // The progress dialog is shown and dismissed within this same click handler on
                    // the main thread.
                    progressDialog.show();

                    try {
                        // The last-modified stamp is local time in this fixed pattern.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateStr = sdf.format(new Date());
                        // Edit overwrites the record fetched by id, without the duplicate lookup
                        // that add uses.
                        if(isEdit) {
                            FavouriteNumber favouriteNumber = favouriteNumberBox.get(favouriteId);
                            favouriteNumber.setFavouriteNumber(favouriteNumberStr);
                            favouriteNumber.setFourDType(fourDTypeStr);
                            favouriteNumber.setLastModified(dateStr);
                            favouriteNumberBox.put(favouriteNumber);
                            dialog.dismiss();
                        }else {
                            // Add refuses a number that is already stored, matched by exact value;
                            // the dialog then stays open with a toast.
                            FavouriteNumber favouriteNumber = favouriteNumberBox.query().equal(FavouriteNumber_.favouriteNumber, favouriteNumberStr).build().findFirst();
                            if(favouriteNumber != null) {
                                Toast.makeText(activity, getString(R.string.favourite_no_exists_error), Toast.LENGTH_LONG).show();
                            }else {
                                FavouriteNumber newFavouriteNumber = new FavouriteNumber(0, favouriteNumberStr, fourDTypeStr, "", 0, dateStr);
                                favouriteNumberBox.put(newFavouriteNumber);
                                dialog.dismiss();
                            }
                        }
                        // The reload runs on every path that gets here, including the duplicate
                        // case.
                        queryData();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Confirms before deleting: only Yes starts deleteHistory, and No just closes. The dialog is
     * not cancelable, so one of the two buttons must be pressed.
     */
    private void deleteFavouriteNumberDialog() {
        try {
            if (!activity.isFinishing()) {
                MaterialStyledDialog.Builder builder = new MaterialStyledDialog.Builder(activity);
                builder.setTitle(getString(R.string.app_name));
                builder.setCancelable(false);
                builder.setStyle(Style.HEADER_WITH_ICON);
                builder.setHeaderDrawable(R.drawable.update_dialog_bg);
                builder.setIcon(R.drawable.ic_delete);
                builder.setDescription(getString(R.string.delete_favourite_number_message));
                builder.withIconAnimation(false);
                builder.withDialogAnimation(true);
                builder.setPositiveText(getString(R.string.yes)).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        deleteHistory();
                    }
                });
                builder.setNegativeText(getString(R.string.no)).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any previous delete task first, so only the newest task reaches onPostExecute.
     */
    private void deleteHistory() {
        if(this.deleteAsyncTask != null) {
            this.deleteAsyncTask.cancel(true);
        }
        this.deleteAsyncTask = new DeleteFavouriteNumberResultTask();
        this.deleteAsyncTask.execute();
    }

    /**
     * Deletes the selected rows. doInBackground reads checkboxHash and the adapter list and
     * removes rows from the box; onPostExecute then updates the list, the selection and the views.
     */
    private class DeleteFavouriteNumberResultTask extends AsyncTask<Object, Void, JSONObject> {

        private String errorMessage = new String();
        // Positions whose rows left the box, highest first. They leave the list in onPostExecute,
        // on the main thread that draws it.
        private List<Integer> removedPositions = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // A run counts as failed only if errorMessage ends up non-empty.
            errorMessage = "";
            progressDialog.show();
        }

        @Override
        protected JSONObject doInBackground(Object... params) {
            // The returned JSONObject stays empty; success or failure is carried by errorMessage
            // instead.
            JSONObject json = new JSONObject();
            try {
                List<Integer> positions = new ArrayList<>();
                Enumeration enumeration = checkboxHash.keys();
                while (enumeration.hasMoreElements()) {
                    positions.add((Integer) enumeration.nextElement());
                }
                // Remove from the highest position down so earlier removals don't shift later ones
                Collections.sort(positions, Collections.reverseOrder());
                for (int position : positions) {
                    // Reads the id while the position still points at the right row, then removes
                    // it from the box and records the position for the list.
                    long id = favouriteNumberAdapter.favouriteNumberList.get(position).id;
                    favouriteNumberBox.remove(id);
                    removedPositions.add(position);
                }
            } catch (Exception e) {
                errorMessage = e.toString();
            }
            return json;
        }

        @Override
        protected void onCancelled(final JSONObject result) {
            // Only logs; it touches neither the views nor the progress dialog.
            Log.d("onCancelled", "");
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            try {
                // The rows gone from the box leave the list and the selection, so after a failure
                // the rows still selected keep their lower positions.
                for (int position : removedPositions) {
                    // The loop variable is an int, and checkboxHash.remove boxes it back to an
                    // Integer, which matches the keys put by the select-all listener.
                    favouriteNumberAdapter.favouriteNumberList.remove(position);
                    checkboxHash.remove(position);
                }
                if (errorMessage.length() > 0) {
                    // On failure, selection mode stays open with the remaining selections redrawn.
                    favouriteNumberAdapter.notifyDataSetChanged();
                    Toast.makeText(activity, getString(R.string.sorry_please_try_again), Toast.LENGTH_SHORT).show();
                } else {
                    deleteLayout.setVisibility(View.GONE);
                    // If the box was checked, this also fires the select-all listener, which
                    // clears the selection and notifies the adapter.
                    activityFavouriteNumberBinding.deleteAll.setChecked(false);
                    showCheckBoxes = false;
                    allCheck = false;
                    checkboxHash.clear();
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    favouriteNumberAdapter.notifyDataSetChanged();

                    // After the last row is deleted the empty view is shown through the view
                    // model's field, because no reload happens here.
                    if(favouriteNumberAdapter.favouriteNumberList.size() == 0) {
                        favouriteNumberViewModel.emptyVisibility.set(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The delete confirmation opens only when at least one position is selected.
        if(view == activityFavouriteNumberBinding.deleteBtn) {
            if (checkboxHash.keys().hasMoreElements()) {
                deleteFavouriteNumberDialog();
            } else {
                Toast.makeText(activity, getString(R.string.delete_favourite_number_error_message), Toast.LENGTH_LONG).show();
            }
        }else if(view == activityFavouriteNumberBinding.btnAdd) {
            // The 0 is ignored, because isEdit is false.
            addFavouriteNumberDialog(false, 0);
        }else if(view == activityFavouriteNumberBinding.btnRetry) {
            queryData();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can change views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceiver(SyncDataEvent syncDataEvent) {
        // The loading view is hidden only for the "FAVOURITE_NUMBER" action that
        // FavouriteNumberViewModel posts, compared without case. Events with a null action are
        // ignored.
        if(syncDataEvent.getActionType() != null && syncDataEvent.getActionType().equalsIgnoreCase("FAVOURITE_NUMBER")) {
            activityFavouriteNumberBinding.loadingView.setVisibility(View.GONE);
        }
    }
}
