/*
 * ActivityFavouriteNumberBindingImpl reads the views from its bindings array into this
 * constructor. They are kept as public final fields that the screen can reach. The Impl's setter
 * fills mFavouriteViewModel. On each rebind it turns that model's four visibility fields into the
 * visibility of recyclerView, emptyView, retryView and loadingView. The add, retry and delete
 * controls and the ad container have ids only and no bound attribute.
 */
package com.alletix.result4d.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.mvvm.viewmodel.FavouriteNumberViewModel;
import com.alletix.result4d.view.CustomButtonView;

/**
 * Base binding for activity_favourite_number: the views the screen uses and its view model.
 */
public abstract class ActivityFavouriteNumberBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CustomButtonView btnAdd;

  @NonNull
  public final CustomButtonView btnRetry;

  @NonNull
  public final CheckBox deleteAll;

  @NonNull
  public final CustomButtonView deleteBtn;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final TextView deleteTotalTxt;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout retryView;

  /**
   * Read by the Impl's executeBindings on every rebind. While it is null, safeUnbox yields 0, so
   * all four bound views are VISIBLE.
   */
  @Bindable
  protected FavouriteNumberViewModel mFavouriteViewModel;

  /**
   * The Impl passes, for example, bindings[11] as adView and bindings[1] as recyclerView. Its
   * field count of 5 covers observable slots 0 to 4.
   */
  protected ActivityFavouriteNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, CustomButtonView btnAdd, CustomButtonView btnRetry, CheckBox deleteAll,
      CustomButtonView deleteBtn, RelativeLayout deleteLayout, TextView deleteTotalTxt,
      RelativeLayout emptyView, RelativeLayout loadingView, RecyclerView recyclerView,
      RelativeLayout retryView) {
    // The super call must come first. It records the root and sets up the five observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnAdd = btnAdd;
    this.btnRetry = btnRetry;
    this.deleteAll = deleteAll;
    this.deleteBtn = deleteBtn;
    this.deleteLayout = deleteLayout;
    this.deleteTotalTxt = deleteTotalTxt;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
  }

  /**
   * The Impl registers the model in slot 2, stores it, marks bit 0x4 and requests a rebind.
   */
  public abstract void setFavouriteViewModel(@Nullable FavouriteNumberViewModel favouriteViewModel);
}
