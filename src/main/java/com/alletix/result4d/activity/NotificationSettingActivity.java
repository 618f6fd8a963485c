/*
 * Settings screen with seven switches, each saving a Boolean preference under a fixed key, plus a
 * bottom adaptive banner and a self-refreshing native ad. onCreate restores every switch from
 * storage and starts both ad loads. Each native result reaches ContentAdLoadedListener,
 * AppInstallAdLoadedListener or TimerAdListener, which call startTimer. When the timer fires,
 * RefreshTimerTask posts RefreshRunnable to refreshHandler, which requests the next ad on the main
 * thread. The listeners read adLoader, the three ad views and refreshHandler directly, so these
 * are set in onCreate before the first loadAd, and onDestroy cancels the timer.
 */
package com.alletix.result4d.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityNotificationSettingBinding;
import com.alletix.result4d.mvvm.viewmodel.NotificationSettingViewModel;
import com.alletix.result4d.storage.SharedPreferencesStorage;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.Timer;

public class NotificationSettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    private ActivityNotificationSettingBinding activityNotificationSettingBinding;
    private NotificationSettingViewModel notificationSettingViewModel;
    private NotificationSettingActivity activity;

    private AdView adView;

    private RelativeLayout adLayout;

    /**
     * Package-private so the listener and timer classes in this package can reach the loader,
     * handler and views directly.
     */
    AdLoader adLoader;
    Handler refreshHandler;
    View placeholderView;
    NativeAppInstallAdView appInstallAdView;
    NativeContentAdView contentAdView;
    /**
     * Single Timer thread for the native refresh; refreshTimerTask holds the one pending task so
     * startTimer can cancel it.
     */
    private Timer refreshTimer;
    RefreshTimerTask refreshTimerTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21; clearing the translucent flag lets the color
        // take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        activityNotificationSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting);

        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.settings));

        // The banner is created in code and added into the layout's container, so its size can be
        // computed from the screen width before loading.
        adLayout = activityNotificationSettingBinding.adView;

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_home_banner));

        adLayout.addView(adView);
        loadBanner();

        // The native ad block: the loader reports to the three listeners, and each result starts
        // the timer for the next load.
        refreshHandler = new Handler(Looper.getMainLooper());
        refreshTimer = new Timer();
        placeholderView = findViewById(R.id.placeholder_view);
        appInstallAdView = findViewById(R.id.app_install_ad_view);
        contentAdView = findViewById(R.id.content_ad_view);
        // One loader serves both content and app-install formats; the format that arrives decides
        // which view is visible.
        adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_ad))
                .forContentAd(new ContentAdLoadedListener(this))
                .forAppInstallAd(new AppInstallAdLoadedListener(this))
                .withAdListener(new TimerAdListener(this))
                .build();
        // First native load; later loads come only through the refresh timer.
        adLoader.loadAd(new AdRequest.Builder().build());

        // The listener is attached before setChecked, so whenever the stored value differs from
        // the switch's current state, setChecked fires onCheckedChanged, which writes that same
        // value back.
        activityNotificationSettingBinding.checkMagnum.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkMagnum.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "MAGNUM_4D"));

        activityNotificationSettingBinding.checkDamacai.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkDamacai.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "DAMACAI"));

        activityNotificationSettingBinding.checkSportsToto.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkSportsToto.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "SPORTS_TOTO"));

        activityNotificationSettingBinding.checkSabahLotto.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkSabahLotto.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "SABAH_LOTTO"));

        activityNotificationSettingBinding.checkStc.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkStc.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "STC"));

        activityNotificationSettingBinding.checkSpecialCashSweep.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkSpecialCashSweep.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "SPECIAL_CASH_SWEEP"));

        activityNotificationSettingBinding.checkSingaporePools.setOnCheckedChangeListener(this);
        activityNotificationSettingBinding.checkSingaporePools.setChecked(SharedPreferencesStorage.getBooleanValue(activity, "SINGAPORE_POOLS"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer discards any scheduled RefreshTimerTask, so no further refresh is
        // queued after the screen is gone.
        refreshTimer.cancel();
        adView.destroy();
    }

    /**
     * Schedules the next native ad load after delay ms, dropping one still pending.
     */
    void startTimer(long delay) {
        // Cancelling before replacing keeps at most one refresh pending, e.g. a click's 2000 ms
        // timer replaces a running 60000 ms one.
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
        }
        refreshTimerTask = new RefreshTimerTask(this);
        // The task runs on the Timer's own thread, not the main thread; RefreshTimerTask hands the
        // load back via refreshHandler.
        refreshTimer.schedule(refreshTimerTask, delay);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's Up button is handled, closing the screen the same way as Back; other
        // items return false.
        switch (item.getItemId()) {
            case android.R.id.home:
                killActivity();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        killActivity();
    }

    public void killActivity() {
        finish();
        // Called right after finish so the closing transition fades instead of using the default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size depends on the screen width, so it must be set before loadAd.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Pixels are turned into dp because the adaptive size API takes dp; e.g. 1080 px at
        // density 2.75 gives 392.7, truncated by the cast to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // b is the new checked state; each switch id maps to one preference key and both branches
        // write that key, so the stored value matches the switch after every change. Ids not
        // listed are ignored.
        if (b) {
            switch (compoundButton.getId()) {
                case R.id.check_magnum:
                    SharedPreferencesStorage.setBooleanValue(activity, "MAGNUM_4D", true);
                    break;
                case R.id.check_damacai:
                    SharedPreferencesStorage.setBooleanValue(activity, "DAMACAI", true);
                    break;
                case R.id.check_sports_toto:
                    SharedPreferencesStorage.setBooleanValue(activity, "SPORTS_TOTO", true);
                    break;
                case R.id.check_sabah_lotto:
                    SharedPreferencesStorage.setBooleanValue(activity, "SABAH_LOTTO", true);
                    break;
                case R.id.check_stc:
                    SharedPreferencesStorage.setBooleanValue(activity, "STC", true);
                    break;
                case R.id.check_special_cash_sweep:
                    SharedPreferencesStorage.setBooleanValue(activity, "SPECIAL_CASH_SWEEP", true);
                    break;
                case R.id.check_singapore_pools:
                    SharedPreferencesStorage.setBooleanValue(activity, "SINGAPORE_POOLS", true);
                    break;
            }
        } else {
            switch (compoundButton.getId()) {
                case R.id.check_magnum:
                    SharedPreferencesStorage.setBooleanValue(activity, "MAGNUM_4D", false);
                    break;
                case R.id.check_damacai:
                    SharedPreferencesStorage.setBooleanValue(activity, "DAMACAI", false);
                    break;
                case R.id.check_sports_toto:
                    SharedPreferencesStorage.setBooleanValue(activity, "SPORTS_TOTO", false);
                    break;
                case R.id.check_sabah_lotto:
                    SharedPreferencesStorage.setBooleanValue(activity, "SABAH_LOTTO", false);
                    break;
                case R.id.check_stc:
                    SharedPreferencesStorage.setBooleanValue(activity, "STC", false);
                    break;
                case R.id.check_special_cash_sweep:
                    SharedPreferencesStorage.setBooleanValue(activity, "SPECIAL_CASH_SWEEP", false);
                    break;
                case R.id.check_singapore_pools:
                    SharedPreferencesStorage.setBooleanValue(activity, "SINGAPORE_POOLS", false);
                    break;
            }
        }
    }

}
