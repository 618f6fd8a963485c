/*
 * Binds a coordinator-layout screen to a DrawHistoryDetailsViewModel. The model's three observable
 * Integer visibility fields drive the visibility of three views, and its onClickRetry() listener
 * is set on btnRetry. Setting the model, or any change to a field, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose mask they hit. Observers live in four local slots, 0–3, and their numbers must agree
 * across updateRegistration, onFieldChange and the flag mapping at the end of the class.
 */
package com.alletix.result4d.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletix.result4d.R;

public class ActivityDrawHistoryDetailsBindingImpl extends ActivityDrawHistoryDetailsBinding  {

    /**
     * This layout has no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5–12 of the bindings array. These views carry no binding expression
     * and are found by id, while slots 0–4 are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.sliding_tabs, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and returns an array of 13 slots, indices 0–12, one per
     * view listed above or tagged in the layout. Every index cast below must lie in that range.
     */
    public ActivityDrawHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDrawHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable slots, matching ids 0–3 in onFieldChange.
        // btnRetry is the only CustomButtonView slot, bindings[2].
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[12]
            , (com.alletix.result4d.view.CustomButtonView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.alletix.result4d.view.SlidingTabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the layout tags that mapBindings used to locate the bound views, leaving each tag
        // free for other use.
        this.btnRetry.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshProgressBar.setTag(null);
        this.retryView.setTag(null);
        // Stores this binding on the root view so the library can find it again from the root.
        setRootTag(root);
        // Sets the invalidateAll bit, so the first executeBindings pass runs every branch, because
        // 0x10 is part of every mask there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x10 rather than ORing it in. Since 0x10 is in every mask used
        // by executeBindings, one pass rereads all fields and resets all views.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or field change until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 32, telling the caller this layout has no
        // such variable. A value of the wrong type for id 32 fails at the cast.
        boolean variableSet = true;
        // 32 is the variable id of historyDetailsViewModel
        if (32 == variableId) {
            setHistoryDetailsViewModel((com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryDetailsViewModel(@Nullable com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel HistoryDetailsViewModel) {
        // Observes the model itself under slot 1, so its own change events reach onFieldChange
        // case 1. Passing null drops any earlier observer.
        updateRegistration(1, HistoryDetailsViewModel);
        this.mHistoryDetailsViewModel = HistoryDetailsViewModel;
        synchronized(this) {
            // Bit 0x2 is in all four masks, so a new model refreshes every view; for example, 0x2
            // & 0x13 and 0x2 & 0x16 are both nonzero.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 32 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true means a flag
        // was set and a rebind is wanted, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryDetailsViewModelRetryLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHistoryDetailsViewModel((com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel) object, fieldId);
            case 2 :
                return onChangeHistoryDetailsViewModelRefreshProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeHistoryDetailsViewModelLoadingVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistoryDetailsViewModelRetryLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> HistoryDetailsViewModelRetryLayoutVisibility, int fieldId) {
        // Only fieldId 0, the id sent when the whole value changes, marks the flag. Any other
        // property id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryDetailsViewModel(com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel HistoryDetailsViewModel, int fieldId) {
        // Only fieldId 0 on the model counts, so a notification naming one property of the model
        // leaves the flags unchanged here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryDetailsViewModelRefreshProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Integer> HistoryDetailsViewModelRefreshProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryDetailsViewModelLoadingVisibility(androidx.databinding.ObservableField<java.lang.Integer> HistoryDetailsViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock. A change that arrives while views are being
        // set then adds a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int historyDetailsViewModelRetryLayoutVisibilityInt0 = 0;
        java.lang.Integer historyDetailsViewModelRetryLayoutVisibility0 = null;
        com.alletix.result4d.mvvm.viewmodel.DrawHistoryDetailsViewModel historyDetailsViewModel = mHistoryDetailsViewModel;
        com.alletix.result4d.view.CustomButtonView.OnClickListener historyDetailsViewModelOnClickRetry = null;
        androidx.databinding.ObservableField<java.lang.Integer> historyDetailsViewModelRefreshProgressBarVisibility = null;
        int historyDetailsViewModelRefreshProgressBarVisibilityInt1 = 0;
        java.lang.Integer historyDetailsViewModelRefreshProgressBarVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> historyDetailsViewModelRetryLayoutVisibility = null;
        int historyDetailsViewModelLoadingVisibilityInt2 = 0;
        java.lang.Integer historyDetailsViewModelLoadingVisibility2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> historyDetailsViewModelLoadingVisibility = null;

        // 0x1f covers all five flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is invalidateAll, the model and retryLayoutVisibility. For example, a change to
            // loadingVisibility alone sets 0x8, and 0x8 & 0x13 is 0, so this block and retryView
            // are skipped.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (historyDetailsViewModel != null) {
                        // read historyDetailsViewModel.retryLayoutVisibility
                        historyDetailsViewModelRetryLayoutVisibility = historyDetailsViewModel.retryLayoutVisibility;
                    }
                    // Re-registers slot 0 on the current field object, so after a model swap the
                    // observer moves to the new model's field. With a null model it passes null
                    // and stops observing.
                    updateRegistration(0, historyDetailsViewModelRetryLayoutVisibility);


                    // If the model or field is null, or the field holds null, the value stays null
                    // and safeUnbox turns it into 0, which is View.VISIBLE, so retryView is shown.
                    if (historyDetailsViewModelRetryLayoutVisibility != null) {
                        // read historyDetailsViewModel.retryLayoutVisibility.get()
                        historyDetailsViewModelRetryLayoutVisibility0 = historyDetailsViewModelRetryLayoutVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(historyDetailsViewModel.retryLayoutVisibility.get())
                    historyDetailsViewModelRetryLayoutVisibilityInt0 = androidx.databinding.ViewDataBinding.safeUnbox(historyDetailsViewModelRetryLayoutVisibility0);
            }
            // 0x12 is invalidateAll plus the model. onClickRetry() is therefore called again only
            // when the model is set or everything is invalidated, not on field changes.
            if ((dirtyFlags & 0x12L) != 0) {



                    if (historyDetailsViewModel != null) {
                        // read historyDetailsViewModel.onClickRetry()
                        historyDetailsViewModelOnClickRetry = historyDetailsViewModel.onClickRetry();
                    }
            }
            // 0x16 adds refreshProgressBarVisibility (0x4) to those two bits.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (historyDetailsViewModel != null) {
                        // read historyDetailsViewModel.refreshProgressBarVisibility
                        historyDetailsViewModelRefreshProgressBarVisibility = historyDetailsViewModel.refreshProgressBarVisibility;
                    }
                    // Slot 2 follows the same re-registration rule as slot 0: it follows the
                    // current field, and null stops observing.
                    updateRegistration(2, historyDetailsViewModelRefreshProgressBarVisibility);


                    if (historyDetailsViewModelRefreshProgressBarVisibility != null) {
                        // read historyDetailsViewModel.refreshProgressBarVisibility.get()
                        historyDetailsViewModelRefreshProgressBarVisibility1 = historyDetailsViewModelRefreshProgressBarVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(historyDetailsViewModel.refreshProgressBarVisibility.get())
                    historyDetailsViewModelRefreshProgressBarVisibilityInt1 = androidx.databinding.ViewDataBinding.safeUnbox(historyDetailsViewModelRefreshProgressBarVisibility1);
            }
            // 0x1a adds loadingVisibility (0x8). For example, flags 0x8 give 0x8 & 0x1a = 0x8, so
            // only this block and loadingView's update run.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (historyDetailsViewModel != null) {
                        // read historyDetailsViewModel.loadingVisibility
                        historyDetailsViewModelLoadingVisibility = historyDetailsViewModel.loadingVisibility;
                    }
                    updateRegistration(3, historyDetailsViewModelLoadingVisibility);


                    if (historyDetailsViewModelLoadingVisibility != null) {
                        // read historyDetailsViewModel.loadingVisibility.get()
                        historyDetailsViewModelLoadingVisibility2 = historyDetailsViewModelLoadingVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(historyDetailsViewModel.loadingVisibility.get())
                    historyDetailsViewModelLoadingVisibilityInt2 = androidx.databinding.ViewDataBinding.safeUnbox(historyDetailsViewModelLoadingVisibility2);
            }
        }
        // Each write repeats its read mask, so a view is touched only when its value was just
        // computed; otherwise the local defaults of null and 0 would be applied.
        if ((dirtyFlags & 0x12L) != 0) {

            // With a null model the listener set here is null.
            this.btnRetry.setOnClickListener(historyDetailsViewModelOnClickRetry);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.loadingView.setVisibility(historyDetailsViewModelLoadingVisibilityInt2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.refreshProgressBar.setVisibility(historyDetailsViewModelRefreshProgressBarVisibilityInt1);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.retryView.setVisibility(historyDetailsViewModelRetryLayoutVisibilityInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyDetailsViewModel.retryLayoutVisibility
        flag 1 (0x2L): historyDetailsViewModel
        flag 2 (0x4L): historyDetailsViewModel.refreshProgressBarVisibility
        flag 3 (0x8L): historyDetailsViewModel.loadingVisibility
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
