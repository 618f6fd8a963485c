/*
 * Shows the results for one draw date in eight swipeable tabs, each a fragment built from the
 * "DRAW_DATE" intent extra, under a toolbar with a back arrow and above an adaptive banner ad.
 * onCreate sets up the binding, the ad, the view model and the pager, and starts the first query
 * before the fragments are created. queryData runs the view model's query on a worker thread and
 * skips it while the public isSync flag is true; the retry button goes through the same path. The
 * back key and the home arrow both close the screen through killActivity.
 */
package com.alletix.result4d.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityDrawHistoryDetailsBinding;
import com.alletix.result4d.fragment.DamacaiFragment;
import com.alletix.result4d.fragment.GrandDragonFragment;
import com.alletix.result4d.fragment.MagnumFragment;
import com.alletix.result4d.fragment.STCFragment;
import com.alletix.result4d.fragment.SabahResultFragment;
import com.alletix.result4d.fragment.SingaporePoolsFragment;
import com.alletix.result4d.fragment.SpecialCashSweepFragment;
import com.alletix.result4d.fragment.SportsTotoFragment;
import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;
import com.alletix.result4d.view.CustomButtonView;
import com.alletix.result4d.view.SlidingTabLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DrawHistoryDetailsActivity extends AppCompatActivity implements CustomButtonView.OnClickListener
{
	private DrawHistoryDetailsActivity activity;
	/**
	 * Set to false only in onCreate and to true by the query thread just before it calls the view
	 * model, so a later query or retry runs only if other code clears this flag.
	 */
	public boolean isSync;
	/**
	 * Stays null when the intent has no "DRAW_DATE" extra, and that null is then passed to the
	 * query and to every fragment.
	 */
	public String drawDate;

	private ActivityDrawHistoryDetailsBinding activityDrawHistoryDetailsBinding;
	public DrawHistoryDetailsViewModel drawHistoryDetailsViewModel;

	private RelativeLayout adLayout;
	private AdView adView;

	private MagnumFragment magnumFragment;
	private DamacaiFragment damacaiFragment;
	private SportsTotoFragment sportsTotoFragment;
	private SabahResultFragment sabahResultFragment;
	private STCFragment stcFragment;
	private SpecialCashSweepFragment specialCashSweepFragment;
	private SingaporePoolsFragment singaporePoolsFragment;
	private GrandDragonFragment grandDragonFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Window window = getWindow();
			// The translucent flag is cleared so that the status bar color set next can take
			// effect.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
		}

		// The layout is inflated here, before the toolbar lookup and before any binding field is
		// read, because those need the views to exist.
		activityDrawHistoryDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_draw_history_details);
		activity = this;
		isSync = false;

		if(getIntent().hasExtra("DRAW_DATE"))
		{
			drawDate = getIntent().getStringExtra("DRAW_DATE");
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
		// depend on the line above.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		TextView tvTitle = toolbar.findViewById(R.id.title);
		tvTitle.setText(getString(R.string.draw_history));

		adLayout = activityDrawHistoryDetailsBinding.adView;
		// The ad view is made in code and added to the layout's container, and loadBanner then
		// gives it a size before loading, since an ad cannot load without one.
		adView = new AdView(this);

		adView.setAdUnitId(getString(R.string.admob_home_banner));

		adLayout.addView(adView);

		loadBanner();

		drawHistoryDetailsViewModel = new DrawHistoryDetailsViewModel(activity);
		// Binding the view model lets the layout's expressions read its state.
		activityDrawHistoryDetailsBinding.setHistoryDetailsViewModel(drawHistoryDetailsViewModel);
		activityDrawHistoryDetailsBinding.btnRetry.setOnClickListener(this);

		// The query starts before the fragments exist and then waits 500 ms on its own thread.
		queryData(drawDate, false);
		magnumFragment = MagnumFragment.newInstance(drawDate);
		damacaiFragment = DamacaiFragment.newInstance(drawDate);
		sportsTotoFragment = SportsTotoFragment.newInstance(drawDate);
		sabahResultFragment = SabahResultFragment.newInstance(drawDate);
		stcFragment = STCFragment.newInstance(drawDate);
		specialCashSweepFragment = SpecialCashSweepFragment.newInstance(drawDate);
		singaporePoolsFragment = SingaporePoolsFragment.newInstance(drawDate);
		grandDragonFragment = GrandDragonFragment.newInstance(drawDate);

		// With eight pages, a limit of 7 keeps every page alive, so none is rebuilt when swiping
		// far away.
		activityDrawHistoryDetailsBinding.viewPager.setOffscreenPageLimit(7);
		activityDrawHistoryDetailsBinding.viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager()));
		activityDrawHistoryDetailsBinding.slidingTabs.setDistributeEvenly(true);
		activityDrawHistoryDetailsBinding.slidingTabs.setTextColor(Color.DKGRAY);
		activityDrawHistoryDetailsBinding.slidingTabs.setCustomTabView(R.layout.sliding_tab, R.id.sliding_text);
		activityDrawHistoryDetailsBinding.slidingTabs.setViewPager(activityDrawHistoryDetailsBinding.viewPager);
		// Every branch returns colorPrimary, through ContextCompat on API 23 and up and through
		// Resources.getColor below that, and every divider is light gray.
		activityDrawHistoryDetailsBinding.slidingTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer()
		{
			@Override
			public int getIndicatorColor(int position)
			{
				switch (position)
				{
					case 0:
					{
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
						{
							return ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
						}
						else
						{
							return getResources().getColor(R.color.colorPrimary);
						}
					}

					case 1:
					{
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
						{
							return ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
						}
						else
						{
							return getResources().getColor(R.color.colorPrimary);
						}
					}

					case 2:
					{
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
						{
							return ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
						}
						else
						{
							return getResources().getColor(R.color.colorPrimary);
						}
					}

					default:
					{
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
						{
							return ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary);
						}
						else
						{
							return getResources().getColor(R.color.colorPrimary);
						}
					}
				}
			}

			@Override
			public int getDividerColor(int position)
			{
				switch(position)
				{
					default:
					{
						return Color.LTGRAY;
					}
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The ad view always exists here because onCreate creates it, and destroying it frees its
		// resources.
		adView.destroy();
	}

	private void loadBanner()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();

		adView.setAdSize(adSize);

		adView.loadAd(adRequest);
	}

	private AdSize getAdSize()
	{
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts the width from pixels to dp for the adaptive banner; for example, 1080 px at
		// density 2.75 gives 392.7, which is cut to 392 dp.
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// The toolbar's up arrow closes the screen the same way as the back key.
			case android.R.id.home:
			{
				killActivity();

				return true;
			}

			default:
			{
				return false;
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		this.killActivity();
	}

	public void killActivity()
	{
		this.finish();
		// The fade is set right after finish so that it applies to this screen's exit.
		this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	// Runs the query on a background thread after a short delay, unless one is already in progress
	public void queryData(final String drawDate, final boolean isRefresh)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// An interrupted sleep is only logged, and the query check still runs.
					Thread.sleep(500);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}

				if(!isSync)
				{
					isSync = true;
					// The view model's query is called on this worker thread, not on the UI
					// thread.
					drawHistoryDetailsViewModel.queryData(drawDate, isRefresh);
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v)
	{
		// The clicked view is compared by reference with the binding's retry button.
		if(v == activityDrawHistoryDetailsBinding.btnRetry)
		{
			queryData(drawDate, false);
		}
	}

	class CustomFragmentPagerAdapter extends FragmentPagerAdapter
	{

		CustomFragmentPagerAdapter(FragmentManager manager)
		{
			super(manager);
		}

		@Override
		public Fragment getItem(int position)
		{
			switch (position)
			{
				case 0:
				{
					return magnumFragment;
				}

				case 1:
				{
					return damacaiFragment;
				}

				case 2:
				{
					return sportsTotoFragment;
				}

				case 3:
				{
					return sabahResultFragment;
				}

				case 4:
				{
					return stcFragment;
				}

				case 5:
				{
					return specialCashSweepFragment;
				}

				case 6:
				{
					return singaporePoolsFragment;
				}

				case 7:
				{
					return grandDragonFragment;
				}

				default:
				{
					return magnumFragment;
				}
			}
		}

		/**
		 * Each tab is titled with its operator's name, in the same order as getItem.
		 */
		@Override
		public CharSequence getPageTitle(int position)
		{
			int[] titleIds = {R.string.magnum_4d, R.string.damacai, R.string.sports_toto, R.string.sabah_lotto,
					R.string.stc, R.string.special_cash_sweep, R.string.singapore_pools, R.string.grand_dragon};
			// The array is indexed directly, so a position outside 0 to 7 would throw; the pager
			// asks only for positions below getCount.
			return getString(titleIds[position]);
		}

		@Override
		public int getCount()
		{
			// This count must match the eight cases in getItem, the eight titles and the offscreen
			// limit of 7.
			return 8;
		}
	}
}
