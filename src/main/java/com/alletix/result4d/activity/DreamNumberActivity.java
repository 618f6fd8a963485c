/*
 * Reads a keyword, clears the adapter and hands the keyword to DreamNumberViewModel, which fills
 * that same adapter. The loading view shown on each query stays up until EventBus delivers a
 * SyncDataEvent whose action type is "DREAM_NUMBER". That event reaches onResultReceiver on the
 * main thread. Registration in onCreate is paired with unregistration in onDestroy. A banner sized
 * to the screen width in dp sits above or below the list in the ad container.
 */
package com.alletix.result4d.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityDreamNumberBinding;
import com.alletix.result4d.mvvm.view.DreamNumberAdapter;
import com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel;
import com.alletix.result4d.util.SyncDataEvent;
import com.alletix.result4d.view.CustomButtonView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Looks up the dream-number book by number or by a word of its meanings.
 */
public class DreamNumberActivity extends AppCompatActivity implements CustomButtonView.OnClickListener {

    private DreamNumberActivity activity;
    private ActivityDreamNumberBinding activityDreamNumberBinding;
    private DreamNumberViewModel dreamNumberViewModel;
    private DreamNumberAdapter dreamNumberAdapter;
    private RelativeLayout adLayout;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status bar colour needs Lollipop or later. The translucent flag is cleared
        // first, or the colour would not show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // The binding has to exist before any line below touches its views.
        activityDreamNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_dream_number);
        // The keyboard stays hidden when the screen opens, even though the layout has a text
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        activity = this;

        setSupportActionBar(activityDreamNumberBinding.toolbar);
        // The toolbar's own title is hidden because the layout's title view shows the text set
        // below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        activityDreamNumberBinding.title.setText(getString(R.string.dream_number));

        adLayout = activityDreamNumberBinding.adView;
        // The ad view is created in code and added to the container. Its unit id is set before
        // loadBanner sizes it and loads.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));
        adLayout.addView(adView);
        loadBanner();

        activityDreamNumberBinding.btnSearch.setOnClickListener(this);
        activityDreamNumberBinding.btnRetry.setOnClickListener(this);

        activityDreamNumberBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityDreamNumberBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dreamNumberAdapter = new DreamNumberAdapter();
        activityDreamNumberBinding.recyclerView.setAdapter(dreamNumberAdapter);

        // Without this registration onResultReceiver never runs, and the loading view would stay
        // visible after a query.
        EventBus.getDefault().register(this);

        // The view model gets the adapter the list already uses, so the rows it adds appear in the
        // list.
        dreamNumberViewModel = new DreamNumberViewModel(this, dreamNumberAdapter);
        activityDreamNumberBinding.setDreamViewModel(dreamNumberViewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the banner along with the screen.
        adView.destroy();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Pixels divided by density give the width in dp, for example 1080 px at density 3.0 gives
        // 360. The cast truncates any fraction.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // The adaptive banner's height is chosen for that width in the current orientation. The
        // size must be set before loadAd.
        adView.setAdSize(AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth));
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
        // Search and Retry both run the same validated query.
        if (view == activityDreamNumberBinding.btnSearch || view == activityDreamNumberBinding.btnRetry) {
            // Clears the previous error first, so a valid keyword no longer shows it.
            activityDreamNumberBinding.dreamInput.setError(null);
            String keyword = activityDreamNumberBinding.dreamNo.getText().toString().trim();
            // An empty keyword shows the field's error and queries nothing.
            if (keyword.length() == 0) {
                activityDreamNumberBinding.dreamInput.setError(getString(R.string.please_type_in_the_dream));
                activityDreamNumberBinding.dreamNo.requestFocus();
                return;
            }
            activityDreamNumberBinding.loadingView.setVisibility(View.VISIBLE);
            // The view model appends, so the previous search's rows go first.
            dreamNumberAdapter.clearItems();
            dreamNumberViewModel.queryDreamNumber(keyword);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way as back.
        if (item.getItemId() == android.R.id.home) {
            killActivity();
            return true;
        }
        // Returning false leaves any other menu item to other handlers.
        return false;
    }

    @Override
    public void onBackPressed() {
        killActivity();
    }

    private void killActivity() {
        finish();
        // The fade is set after finish so it applies to this screen closing.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultReceiver(SyncDataEvent syncDataEvent) {
        // The null check guards equalsIgnoreCase. The match ignores case, so "dream_number" also
        // hides the loader, while events for other actions leave it as it is.
        if (syncDataEvent.getActionType() != null && syncDataEvent.getActionType().equalsIgnoreCase("DREAM_NUMBER")) {
            activityDreamNumberBinding.loadingView.setVisibility(View.GONE);
        }
    }
}
