/*
 * Declares the search-history binding's views as final fields, set once from the subclass
 * constructor, together with the bindable view-model field. The views arrive already cast, in the
 * order of this constructor's parameters. A subclass supplies setSearchViewModel, which stores the
 * model in mSearchViewModel and schedules a rebind.
 */
package com.alletix.result4d.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletix.result4d.mvvm.viewmodel.SearchHistoryViewModel;
import com.alletix.result4d.view.CustomButtonView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for activity_search_history: the search form, the results list and its view model.
 */
public abstract class ActivitySearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CustomButtonView btnRetry;

  @NonNull
  public final CustomButtonView btnSearch;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout retryView;

  @NonNull
  public final EditText searchNo;

  @NonNull
  public final TextInputLayout searchNoInput;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected SearchHistoryViewModel mSearchViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks (5 in the
   * search-history implementation). Every view argument must already be the type of its field.
   */
  protected ActivitySearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, CustomButtonView btnRetry, CustomButtonView btnSearch,
      RelativeLayout emptyView, TextView endDate, RelativeLayout loadingView,
      RecyclerView recyclerView, RelativeLayout retryView, EditText searchNo,
      TextInputLayout searchNoInput, Spinner spinner, TextView startDate,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnRetry = btnRetry;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.endDate = endDate;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.searchNo = searchNo;
    this.searchNoInput = searchNoInput;
    this.spinner = spinner;
    this.startDate = startDate;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implementations register the model for change events and request a rebind. Null is allowed and
   * detaches the model.
   */
  public abstract void setSearchViewModel(@Nullable SearchHistoryViewModel searchViewModel);
}
