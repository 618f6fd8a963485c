/*
 * Abstract binding for the activity_dream_number layout. It holds final references to fifteen of
 * the layout's views and a bindable DreamNumberViewModel. Its static inflate and bind methods go
 * through ViewDataBinding to obtain a concrete instance, such as ActivityDreamNumberBindingImpl.
 * Subclasses pass the view references through the constructor and implement setDreamViewModel.
 */
package com.alletix.result4d.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel;
import com.alletix.result4d.view.CustomButtonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityDreamNumberBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final CustomButtonView btnRetry;

  @NonNull
  public final CustomButtonView btnSearch;

  @NonNull
  public final TextInputLayout dreamInput;

  @NonNull
  public final EditText dreamNo;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout retryView;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @Bindable
  protected DreamNumberViewModel mDreamViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The view arguments are
   * positional, so the subclass must pass them in exactly this order.
   */
  protected ActivityDreamNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, CustomButtonView btnRetry, CustomButtonView btnSearch,
      TextInputLayout dreamInput, EditText dreamNo, RelativeLayout emptyView,
      RelativeLayout loadingView, TextView messageTxt, ProgressBar progressBar,
      RecyclerView recyclerView, RelativeLayout retryView, RelativeLayout searchLayout,
      TextView title, Toolbar toolbar, AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnRetry = btnRetry;
    this.btnSearch = btnSearch;
    this.dreamInput = dreamInput;
    this.dreamNo = dreamNo;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.messageTxt = messageTxt;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryView = retryView;
    this.searchLayout = searchLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the model, observe it and schedule a rebind.
   */
  public abstract void setDreamViewModel(@Nullable DreamNumberViewModel dreamViewModel);

  @Nullable
  public DreamNumberViewModel getDreamViewModel() {
    return mDreamViewModel;
  }

  /**
   * Uses the default component held by DataBindingUtil, if any.
   */
  @NonNull
  public static ActivityDreamNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no parent layout params
   * and the caller must attach it.
   */
  @Deprecated
  @NonNull
  public static ActivityDreamNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamNumberBinding>inflateInternal(inflater, R.layout.activity_dream_number, null, false, component);
  }

  /**
   * root supplies layout params, and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDreamNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDreamNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamNumberBinding>inflateInternal(inflater, R.layout.activity_dream_number, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated activity_dream_number layout.
   */
  public static ActivityDreamNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDreamNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order differs from this method's: the component comes first and the layout id
    // last.
    return (ActivityDreamNumberBinding)bind(component, view, R.layout.activity_dream_number);
  }
}
