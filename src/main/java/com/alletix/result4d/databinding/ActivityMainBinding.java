/*
 * MainActivity reaches btnMonth, btnRetry, adView and recyclerView through these fields.
 * ActivityMainBindingImpl fills them from its bindings array and sets the view model field. It
 * then drives the visibility of recyclerView, emptyView, loadingView and retryView from that
 * model's four observable fields.
 */
package com.alletix.result4d.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.mvvm.viewmodel.DrawHistoryViewModel;
import com.alletix.result4d.view.CustomButtonView;

/**
 * Base binding for activity_main: the month's draw-date list, its month button, and its view
 * model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CustomButtonView btnMonth;

  @NonNull
  public final CustomButtonView btnRetry;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout retryView;

  /**
   * MainActivity sets this once in onCreate. Until then a rebind finds null and all four bound
   * views stay VISIBLE, since safeUnbox gives 0.
   */
  @Bindable
  protected DrawHistoryViewModel mDrawHistoryViewModel;

  /**
   * The Impl passes 5 as the field count, matching its slots 0 to 4.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, CustomButtonView btnMonth, CustomButtonView btnRetry,
      RelativeLayout emptyView, RelativeLayout loadingView, RecyclerView recyclerView,
      RelativeLayout retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnMonth = btnMonth;
    this.btnRetry = btnRetry;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
  }

  /**
   * Implemented in ActivityMainBindingImpl, which registers the model in slot 2 and requests a
   * rebind.
   */
  public abstract void setDrawHistoryViewModel(@Nullable DrawHistoryViewModel drawHistoryViewModel);
}
