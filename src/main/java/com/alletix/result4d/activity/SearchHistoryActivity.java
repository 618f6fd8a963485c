/*
 * Screen for searching the draw history of a typed number. The user sets a date range and picks an
 * operator filter, and results are listed in a paged RecyclerView. Every query goes through
 * queryResultData, whether it comes from the search or retry button, a spinner selection, pull to
 * refresh or the adapter's load-more callback. That method copies the inputs into public fields
 * and asks SearchHistoryViewModel to fetch with an action type of NEW, REFRESH or LOAD_MORE. The
 * loading and refresh indicators are cleared when a HISTORY_DRAW_NUMBER event arrives on the
 * EventBus. The inner TypeAdapter fills the filter spinner from a fixed list of labels and turns
 * the chosen label into the source field.
 */
package com.alletix.result4d.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivitySearchHistoryBinding;
import com.alletix.result4d.interfaces.OnLoadMoreListener;
import com.alletix.result4d.mvvm.view.HistoryAdapter;
import com.alletix.result4d.mvvm.viewmodel.SearchHistoryViewModel;
import com.alletix.result4d.util.SyncDataEvent;
import com.alletix.result4d.view.CustomButtonView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the click, refresh and date-set listeners itself, so one onClick handles both buttons
 * and both date fields, and one onDateSet serves both date pickers.
 */
public class SearchHistoryActivity extends AppCompatActivity
        implements CustomButtonView.OnClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener {

    private ActivitySearchHistoryBinding activitySearchHistoryBinding;
    private HistoryAdapter historyAdapter;
    private SearchHistoryViewModel searchHistoryViewModel;
    private TypeAdapter typeAdapter;
    /**
     * Spinner labels in display order; index 0 is the all entry, and TypeAdapter positions index
     * straight into this array.
     */
    private JSONArray typeJSONArray;
    /**
     * Self-reference used where the inner adapter or a helper needs the activity, such as the
     * TypeAdapter's inflater and its Glide calls.
     */
    private SearchHistoryActivity activity;
    /**
     * Formats and parses the yyyy-MM-dd text shown in both date fields; the pickers in onClick
     * split that same text on dashes, so the two must agree.
     */
    private SimpleDateFormat sdf;
    /**
     * Query inputs kept as public state. searchNo, startDate and endDate are refreshed from the
     * views on each query, while filterType and source change only when a spinner item is
     * selected.
     */
    public String searchNo, filterType, source, startDate, endDate;
    private AdView adView;
    private RelativeLayout adLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is only set on Lollipop and later, where this window API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        activitySearchHistoryBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_history);
        // Keeps the soft keyboard from opening when the screen first shows.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        activity = this;

        // These fields start as empty strings, so the length checks below and in the adapter never
        // see null.
        searchNo = new String();
        filterType = new String();
        source = new String();
        startDate = new String();
        endDate = new String();

        typeJSONArray = new JSONArray();
        String typeAll = getString(R.string.all);
        // The filter starts on the all label, which matches spinner position 0.
        filterType = typeAll;
        typeJSONArray.put(typeAll);
        typeJSONArray.put(getString(R.string.magnum_4d));
        typeJSONArray.put(getString(R.string.damacai));
        typeJSONArray.put(getString(R.string.sports_toto));
        typeJSONArray.put(getString(R.string.sabah_lotto));
        typeJSONArray.put(getString(R.string.stc));
        typeJSONArray.put(getString(R.string.special_cash_sweep));
        typeJSONArray.put(getString(R.string.singapore_pools));
        typeJSONArray.put(getString(R.string.grand_dragon));

        // A number passed in the NUMBER extra fills the search box and, further down, starts a
        // search at once.
        if (getIntent().hasExtra("NUMBER")) {
            searchNo = getIntent().getStringExtra("NUMBER");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView textView = toolbar.findViewById(R.id.title);
        textView.setText(getString(R.string.search));

        adLayout = activitySearchHistoryBinding.adView;
        // The ad view is created in code. It is added to its layout and given its unit id before
        // loadBanner sets its size and loads.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));
        adLayout.addView(adView);
        loadBanner();

        activitySearchHistoryBinding.btnRetry.setOnClickListener((CustomButtonView.OnClickListener) this);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The default range runs from a fixed start date to today. Both are in yyyy-MM-dd form so
        // the date pickers can split them.
        activitySearchHistoryBinding.startDate.setText("1990-01-01");
        activitySearchHistoryBinding.startDate.setOnClickListener(this);
        activitySearchHistoryBinding.endDate.setText(sdf.format(calendar.getTime()));
        activitySearchHistoryBinding.endDate.setOnClickListener(this);
        activitySearchHistoryBinding.searchNo.setText(searchNo);
        activitySearchHistoryBinding.btnSearch.setOnClickListener((CustomButtonView.OnClickListener) this);

        // The same adapter instance is both the data source and the selection listener for the
        // spinner.
        typeAdapter = new TypeAdapter();
        activitySearchHistoryBinding.spinner.setAdapter(typeAdapter);
        activitySearchHistoryBinding.spinner.setOnItemSelectedListener(typeAdapter);

        historyAdapter = new HistoryAdapter(activitySearchHistoryBinding.recyclerView);

        activitySearchHistoryBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activitySearchHistoryBinding.recyclerView.setHasFixedSize(true);
        activitySearchHistoryBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        // Load more asks for the next page of the current search with the LOAD_MORE action.
        historyAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                queryResultData("LOAD_MORE");
            }
        });
        activitySearchHistoryBinding.recyclerView.setAdapter(historyAdapter);
        // Pull to refresh reloads the current search through onRefresh.
        activitySearchHistoryBinding.swipeRefresh.setOnRefreshListener(this);
        // Registration comes before any query, so a HISTORY_DRAW_NUMBER event from the first
        // search is not missed.
        EventBus.getDefault().register(this);

        // The view model must exist before queryResultData runs, because that method calls it. It
        // receives this activity and the adapter it fills.
        searchHistoryViewModel = new SearchHistoryViewModel(this, historyAdapter);

        activitySearchHistoryBinding.setSearchViewModel(searchHistoryViewModel);

        // With a prefilled number the first search runs right away. Otherwise nothing is loading,
        // so the loading view is hidden.
        if (searchNo.length() > 0) {
            queryResultData("NEW");
        } else {
            activitySearchHistoryBinding.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register call from onCreate so the bus drops this activity, then releases the
        // banner.
        EventBus.getDefault().unregister(this);
        adView.destroy();
    }

    /**
     * Sets an adaptive size from getAdSize before calling loadAd, since the ad view needs a size
     * before it can load.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Works out the screen width in density-independent pixels for an adaptive banner. For
     * example, a 1080-pixel-wide screen at density 2.75 gives 1080 / 2.75 ≈ 392.7, which the cast
     * cuts down to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    /**
     * Common path for every search. It hides a visible retry view, shows the loading view, copies
     * the three text inputs into the public fields and calls the view model with the given action
     * type. The loading view stays up until onResultReceiver sees HISTORY_DRAW_NUMBER. Any
     * exception from reading the views or from queryData is printed and not rethrown.
     */
    private void queryResultData(String actionType) {
        if (activitySearchHistoryBinding.retryView.getVisibility() == View.VISIBLE) {
            activitySearchHistoryBinding.retryView.setVisibility(View.GONE);
        }

        activitySearchHistoryBinding.loadingView.setVisibility(View.VISIBLE);

        try {
            // Values are read from the views at call time, so a refresh or load more uses whatever
            // is typed now, not what the last search used.
            searchNo = activitySearchHistoryBinding.searchNo.getText().toString();
            startDate = activitySearchHistoryBinding.startDate.getText().toString();
            endDate = activitySearchHistoryBinding.endDate.getText().toString();

            searchHistoryViewModel.queryData(actionType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The toolbar up arrow closes the screen the same way as back; other menu items return false
     * and are left to the framework.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            killActivity();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        killActivity();
    }

    private void killActivity() {
        // finish is called first, then the fade pair replaces the default exit animation.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Uses the given activity's focused view for the window token. With no focused view there is
     * nothing to hide, and the call is skipped.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        if (year != -1) {
            calendar.set(Calendar.YEAR, year);
        }
        if (month != -1) {
            calendar.set(Calendar.MONTH, month);
        }
        if (dayOfMonth != -1) {
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }

        if (view.getTag().equals(getString(R.string.start_date))) {
            activitySearchHistoryBinding.startDate.setText(sdf.format(calendar.getTime()));
        } else if (view.getTag().equals(getString(R.string.end_date))) {
            activitySearchHistoryBinding.endDate.setText(sdf.format(calendar.getTime()));
        }
    }

    @Override
    public void onRefresh() {
        queryResultData("REFRESH");
    }

    @Override
    public void onClick(final View view) {
        if (view == activitySearchHistoryBinding.btnRetry || view == activitySearchHistoryBinding.btnSearch) {
            activitySearchHistoryBinding.searchNoInput.setError("");

            // Trimmed input shorter than four characters, empty input included, shows an error on
            // the input layout and returns focus to the field without querying.
            if (activitySearchHistoryBinding.searchNo.getText().toString().trim().length() == 0 || activitySearchHistoryBinding.searchNo.getText().toString().trim().length() < 4) {
                activitySearchHistoryBinding.searchNoInput.setError(getString(R.string.please_type_in_the_number));
                activitySearchHistoryBinding.searchNo.requestFocus();
                return;
            }

            hideKeyboard(activity);

            activitySearchHistoryBinding.loadingView.setVisibility(View.VISIBLE);
            // A new search gives the adapter a fresh empty list, so results from the earlier
            // search do not remain in it.
            historyAdapter.drawNumberList = new ArrayList<>();
            queryResultData("NEW");
        } else if (view == activitySearchHistoryBinding.startDate) {
            try {
                // The text is split on dashes into year, month and day. DatePickerDialog months
                // are zero-based, so a month of 03 is passed as 2.
                String[] startDate = activitySearchHistoryBinding.startDate.getText().toString().split("-");
                int year = Integer.parseInt(startDate[0]);
                int month = Integer.parseInt(startDate[1]) - 1;
                int day = Integer.parseInt(startDate[2]);
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, this, year, month, day);
                // The start picker cannot go past the current end date, which keeps start no later
                // than end.
                dialog.getDatePicker().setMaxDate(sdf.parse(activitySearchHistoryBinding.endDate.getText().toString()).getTime());
                // The tag is how onDateSet tells the start picker from the end picker.
                dialog.getDatePicker().setTag(getString(R.string.start_date));
                dialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (view == activitySearchHistoryBinding.endDate) {
            try {
                String[] endDate = activitySearchHistoryBinding.endDate.getText().toString().split("-");
                int year = Integer.parseInt(endDate[0]);
                int month = Integer.parseInt(endDate[1]) - 1;
                int day = Integer.parseInt(endDate[2]);
                DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, this, year, month, day);
                // The end picker is bounded below by the start date and above by the current time,
                // so the end date can be neither before start nor in the future.
                dialog.getDatePicker().setMinDate(sdf.parse(activitySearchHistoryBinding.startDate.getText().toString()).getTime());
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.getDatePicker().setTag(getString(R.string.end_date));
                dialog.show();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The handler runs on the main thread so it can change view visibility. Only the
     * HISTORY_DRAW_NUMBER action hides the loading view and stops the pull-to-refresh spinner; a
     * null or other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceiver(SyncDataEvent event) {
        if (event.getActionType() != null) {
            if (event.getActionType().equalsIgnoreCase("HISTORY_DRAW_NUMBER")) {
                activitySearchHistoryBinding.loadingView.setVisibility(View.GONE);
                activitySearchHistoryBinding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Spinner adapter over typeJSONArray that also reacts to selections. The closed spinner and
     * its drop-down list use different row layouts but the same label-to-icon matching.
     */
    public class TypeAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener {
        private LayoutInflater mLayoutInflater;

        TypeAdapter() {
            // Takes the outer activity's inflater, so the adapter must be built after activity is
            // assigned in onCreate.
            mLayoutInflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // One row per label: nine, as the list is built in onCreate.
            return typeJSONArray.length();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when get throws, for example for a position outside the array.
            Object object = null;
            try {
                object = typeJSONArray.get(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view;
            // Reuses a recycled row when one is given and inflates type_item only when there is
            // none.
            if (convertView == null) {
                view = mLayoutInflater.inflate(R.layout.type_item, null);
            } else {
                view = convertView;
            }

            try {
                TextView type = view.findViewById(R.id.type);
                String typeStr = typeJSONArray.get(position).toString();
                type.setText(typeStr);

                ImageView imgType = view.findViewById(R.id.img_type);
                // The icon is chosen by comparing the label with each string resource, ignoring
                // case. A label that matches none leaves the image view as it was.
                if (typeStr.equalsIgnoreCase(getString(R.string.magnum_4d))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_magnum)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.damacai))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_damacai)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.sports_toto))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_toto)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.sabah_lotto))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_sabah4d)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.stc))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_stc)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.special_cash_sweep))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_special_cash_sweep)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.singapore_pools))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_singapore_pools)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.grand_dragon))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_grand_dragon)
                            .into(imgType);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            final View view;
            if (convertView == null) {
                // Drop-down rows use type_item_drop. Unlike getView, this method also has a branch
                // for the all label and catches any exception.
                view = mLayoutInflater.inflate(R.layout.type_item_drop, null);
            } else {
                view = convertView;
            }

            try {
                TextView type = view.findViewById(R.id.type);
                String typeStr = typeJSONArray.get(position).toString();
                type.setText(typeStr);

                ImageView imgType = view.findViewById(R.id.img_type);
                if (typeStr.equalsIgnoreCase(getString(R.string.magnum_4d))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_magnum)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.damacai))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_damacai)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.sports_toto))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_toto)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.sabah_lotto))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_sabah4d)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.stc))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_stc)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.special_cash_sweep))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_special_cash_sweep)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.singapore_pools))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_singapore_pools)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.grand_dragon))) {
                    Glide.with(activity)
                            .load(R.drawable.ic_grand_dragon)
                            .into(imgType);
                } else if (typeStr.equalsIgnoreCase(getString(R.string.all))) {
                    Glide.with(activity)
                            .load("")
                            .into(imgType);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                if (filterType.length() == 0) {
                    filterType = typeJSONArray.get(0).toString();
                }
                filterType = typeJSONArray.get(position).toString();

                if (filterType.equalsIgnoreCase(getString(R.string.magnum_4d))) {
                    source = "mag";
                } else if (filterType.equalsIgnoreCase(getString(R.string.damacai))) {
                    source = "pmp";
                } else if (filterType.equalsIgnoreCase(getString(R.string.sports_toto))) {
                    source = "toto";
                } else if (filterType.equalsIgnoreCase(getString(R.string.sabah_lotto))) {
                    source = "sabahLotto";
                } else if (filterType.equalsIgnoreCase(getString(R.string.stc))) {
                    source = "stc";
                } else if (filterType.equalsIgnoreCase(getString(R.string.special_cash_sweep))) {
                    source = "cashSweep";
                } else if (filterType.equalsIgnoreCase(getString(R.string.singapore_pools))) {
                    source = "sg";
                } else if (filterType.equalsIgnoreCase(getString(R.string.grand_dragon))) {
                    source = "gd";
                } else if (filterType.equalsIgnoreCase(getString(R.string.all))) {
                    source = "";
                }

                // Only raw text of exactly four characters starts an automatic NEW search. The
                // button path instead accepts four or more characters after trimming.
                if (activitySearchHistoryBinding.searchNo.getText().toString().length() == 4) {
                    hideKeyboard(activity);
                    queryResultData("NEW");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
