/*
 * Stores seven of the views passed in by a subclass as public final fields the screen reaches
 * directly. It also keeps a protected view-model field that the subclass's setter fills. The
 * constructor hands the component, root and field count to ViewDataBinding before storing the
 * views.
 */
package com.alletix.result4d.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel;
import com.alletix.result4d.view.CustomButtonView;
import com.alletix.result4d.view.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for activity_draw_history_details: the views the screen and its binding use, and
 * the view model. The subclass supplies variable handling and change tracking.
 */
public abstract class ActivityDrawHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CustomButtonView btnRetry;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar refreshProgressBar;

  @NonNull
  public final RelativeLayout retryView;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected DrawHistoryDetailsViewModel mHistoryDetailsViewModel;

  /**
   * The view arguments arrive in the order the subclass reads them from the layout.
   * _localFieldCount sizes the observable slots ViewDataBinding keeps.
   */
  protected ActivityDrawHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, CustomButtonView btnRetry, RelativeLayout emptyView,
      RelativeLayout loadingView, ProgressBar progressBar, ProgressBar refreshProgressBar,
      RelativeLayout retryView, SlidingTabLayout slidingTabs, TextView title, Toolbar toolbar,
      AppBarLayout toolbarLayout, ViewPager viewPager) {
    // Java requires the super call first. It records the root view and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnRetry = btnRetry;
    this.loadingView = loadingView;
    this.refreshProgressBar = refreshProgressBar;
    this.retryView = retryView;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass. The annotation allows null.
   */
  public abstract void setHistoryDetailsViewModel(@Nullable DrawHistoryDetailsViewModel historyDetailsViewModel);
}
