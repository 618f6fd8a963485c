/*
 * Shows one month's draw dates and opens the app's other screens. The month Calendar starts at the
 * current date. queryDrawDate formats it twice: "MMMM yyyy" for the month button and "yyyy-MM" as
 * the key passed to DrawHistoryViewModel. Before the query it clears the adapter and sets the view
 * model's four visibility fields so that only the loading view shows; the binding turns those
 * fields into view visibility. Picking a date in the dialog moves month to the first of the chosen
 * month and queries again, and Retry repeats the same month.
 */
package com.alletix.result4d.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityMainBinding;
import com.alletix.result4d.mvvm.view.DrawDateAdapter;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryViewModel;
import com.alletix.result4d.view.CustomButtonView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Home screen that the splash opens: the draw dates of one month, the current one first, and one
 * entry for each of the app's other screens.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, CustomButtonView.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Holds a self reference, used as the context for the adapter and for the navigation intents.
     */
    private MainActivity activity;
    private ActivityMainBinding activityMainBinding;
    private DrawHistoryViewModel drawHistoryViewModel;
    private DrawDateAdapter drawDateAdapter;
    /**
     * Holds the month shown. Only its year and month are read by queryDrawDate.
     */
    private Calendar month;
    private RelativeLayout adLayout;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        activity = this;
        // Starts at the current date, so the first query lists the current month.
        month = Calendar.getInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The title view is looked up inside the toolbar, not in the whole layout.
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(getString(R.string.app_name));

        adLayout = activityMainBinding.adView;
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));
        adLayout.addView(adView);
        loadBanner();

        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_favourite).setOnClickListener(this);
        findViewById(R.id.btn_dream).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        // The cast picks the CustomButtonView.OnClickListener side of this class, which implements
        // both listener types.
        activityMainBinding.btnMonth.setOnClickListener((CustomButtonView.OnClickListener) this);
        activityMainBinding.btnRetry.setOnClickListener((CustomButtonView.OnClickListener) this);

        activityMainBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityMainBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        drawDateAdapter = new DrawDateAdapter(activity);
        activityMainBinding.recyclerView.setAdapter(drawDateAdapter);

        // The view model fills the adapter just attached, and queryDrawDate below needs both to
        // exist.
        drawHistoryViewModel = new DrawHistoryViewModel(this, drawDateAdapter);
        activityMainBinding.setDrawHistoryViewModel(drawHistoryViewModel);
        queryDrawDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.destroy();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth));
        adView.loadAd(adRequest);
    }

    /**
     * Lists the chosen month's draw dates afresh, with the loading view up until the answer.
     */
    private void queryDrawDate() {
        // SimpleDateFormat uses the default locale, so the label is the full month name in that
        // language followed by a four-digit year.
        activityMainBinding.btnMonth.setText(new SimpleDateFormat("MMMM yyyy").format(month.getTime()));
        // Clears the old month's rows so they do not mix with the new answer.
        drawDateAdapter.clearItems();
        // The three result views are hidden before loading is shown, so only the loader is visible
        // while the query runs.
        drawHistoryViewModel.contentViewVisibility.set(View.GONE);
        drawHistoryViewModel.retryLayoutVisibility.set(View.GONE);
        drawHistoryViewModel.emptyVisibility.set(View.GONE);
        drawHistoryViewModel.loadingVisibility.set(View.VISIBLE);
        // "yyyy-MM" gives a zero-padded month, so the fourth month of a year is sent as the year
        // followed by "-04".
        drawHistoryViewModel.queryDrawDate(new SimpleDateFormat("yyyy-MM").format(month.getTime()));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, like Calendar's. Forcing day 1 keeps the date valid in every
        // month, whichever day was tapped.
        month.set(year, monthOfYear, 1);
        queryDrawDate();
    }

    @Override
    public void onClick(View view) {
        // Retry and the month button return early, so the fade transition below runs only after a
        // navigation click.
        if (view == activityMainBinding.btnRetry) {
            queryDrawDate();
            return;
        } else if (view == activityMainBinding.btnMonth) {
            // Any day of the month picks it; the day itself is not used.
            new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, this,
                    month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1).show();
            return;
        } else if (view.getId() == R.id.btn_search) {
            startActivity(new Intent(activity, SearchHistoryActivity.class));
        } else if (view.getId() == R.id.btn_favourite) {
            startActivity(new Intent(activity, FavouriteNumberActivity.class));
        } else if (view.getId() == R.id.btn_dream) {
            startActivity(new Intent(activity, DreamNumberActivity.class));
        } else if (view.getId() == R.id.btn_settings) {
            startActivity(new Intent(activity, NotificationSettingActivity.class));
        }
        // The fade follows startActivity for the four navigation buttons. A view matching none of
        // the branches still reaches this line.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
