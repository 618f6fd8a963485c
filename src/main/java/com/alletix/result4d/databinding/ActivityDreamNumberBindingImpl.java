/*
 * Binds the dream-number screen to a DreamNumberViewModel. Four observable Integer fields of the
 * model (contentViewVisibility, loadingVisibility, emptyVisibility, retryLayoutVisibility) set the
 * visibility of recyclerView, loadingView, emptyView and retryView. Setting the model, or any
 * field change, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears
 * the bits and updates only the views whose mask they hit. Five observer slots are used, 0–4, with
 * the model itself in slot 2; these numbers must match between updateRegistration, onFieldChange
 * and the flag mapping at the bottom.
 */
package com.alletix.result4d.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletix.result4d.R;

public class ActivityDreamNumberBindingImpl extends ActivityDreamNumberBinding  {

    /**
     * This layout has no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5–15 hold views found by id, while slots 0–4 are the tagged views that have binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.search_layout, 8);
        sViewsWithIds.put(R.id.message_txt, 9);
        sViewsWithIds.put(R.id.dream_input, 10);
        sViewsWithIds.put(R.id.dream_no, 11);
        sViewsWithIds.put(R.id.btn_search, 12);
        sViewsWithIds.put(R.id.btn_retry, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.adView, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * The 16 slots cover indices 0–15, which is every index the casts below use.
     */
    public ActivityDreamNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDreamNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local observable slots, ids 0–4. The two CustomButtonView slots, 13 and 12,
        // go in the order the parent constructor names btnRetry and btnSearch.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[15]
            , (com.alletix.result4d.view.CustomButtonView) bindings[13]
            , (com.alletix.result4d.view.CustomButtonView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.emptyView.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.retryView.setTag(null);
        // Ties this binding to root so it can be looked up later from the root view.
        setRootTag(root);
        // Sets bit 0x20, which is present in every mask, so the first pass sets all four
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x20, so one pass rereads the model and every field.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or field change until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 30 is accepted. Other ids return false and leave the binding untouched.
        boolean variableSet = true;
        // 30 is the variable id of dreamViewModel
        if (30 == variableId) {
            setDreamViewModel((com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDreamViewModel(@Nullable com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel dreamViewModel) {
        // Slot 2 observes the model itself, so its change events arrive at onFieldChange case 2.
        // Passing null removes the earlier observer.
        updateRegistration(2, dreamViewModel);
        this.mDreamViewModel = dreamViewModel;
        synchronized(this) {
            // 0x4 is in all four masks (0x25, 0x26, 0x2c, 0x34), so a new model refreshes all four
            // views.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 30 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; for example, slot 3 sets 0x8. Returning true asks for a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDreamViewModelContentViewVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDreamViewModelLoadingVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDreamViewModel((com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel) object, fieldId);
            case 3 :
                return onChangeDreamViewModelEmptyVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeDreamViewModelRetryLayoutVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDreamViewModelContentViewVisibility(androidx.databinding.ObservableField<java.lang.Integer> DreamViewModelContentViewVisibility, int fieldId) {
        // Only fieldId 0, the whole-value change id, sets the flag. Other ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDreamViewModelLoadingVisibility(androidx.databinding.ObservableField<java.lang.Integer> DreamViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDreamViewModel(com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel DreamViewModel, int fieldId) {
        // Only fieldId 0 on the model counts, so a notification naming one property of the model
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDreamViewModelEmptyVisibility(androidx.databinding.ObservableField<java.lang.Integer> DreamViewModelEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDreamViewModelRetryLayoutVisibility(androidx.databinding.ObservableField<java.lang.Integer> DreamViewModelRetryLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass set bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dreamViewModelContentViewVisibilityInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> dreamViewModelContentViewVisibility = null;
        java.lang.Integer dreamViewModelContentViewVisibility0 = null;
        int dreamViewModelLoadingVisibilityInt1 = 0;
        java.lang.Integer dreamViewModelLoadingVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> dreamViewModelLoadingVisibility = null;
        com.alletix.result4d.mvvm.viewmodel.DreamNumberViewModel dreamViewModel = mDreamViewModel;
        int dreamViewModelEmptyVisibilityInt2 = 0;
        java.lang.Integer dreamViewModelEmptyVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> dreamViewModelEmptyVisibility = null;
        int dreamViewModelRetryLayoutVisibilityInt3 = 0;
        java.lang.Integer dreamViewModelRetryLayoutVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> dreamViewModelRetryLayoutVisibility = null;

        // 0x3f covers all six flags; with none set, no field is read and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is invalidateAll (0x20), the model (0x4) and contentViewVisibility (0x1).
            if ((dirtyFlags & 0x25L) != 0) {
                    if (dreamViewModel != null) {
                        // read dreamViewModel.contentViewVisibility
                        dreamViewModelContentViewVisibility = dreamViewModel.contentViewVisibility;
                    }
                    // Re-registers slot 0 on the current field object, so a model swap moves the
                    // observer to the new field. Null stops observing.
                    updateRegistration(0, dreamViewModelContentViewVisibility);


                    // If the model, the field or the stored Integer is null, safeUnbox yields 0,
                    // which is View.VISIBLE, so recyclerView becomes visible.
                    if (dreamViewModelContentViewVisibility != null) {
                        // read dreamViewModel.contentViewVisibility.get()
                        dreamViewModelContentViewVisibility0 = dreamViewModelContentViewVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModel.contentViewVisibility.get())
                    dreamViewModelContentViewVisibilityInt0 = androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModelContentViewVisibility0);
            }
            // 0x26 uses loadingVisibility (0x2) in place of the content bit.
            if ((dirtyFlags & 0x26L) != 0) {


                    if (dreamViewModel != null) {
                        // read dreamViewModel.loadingVisibility
                        dreamViewModelLoadingVisibility = dreamViewModel.loadingVisibility;
                    }
                    // Slot 1 follows the current loadingVisibility field, like slot 0 above.
                    updateRegistration(1, dreamViewModelLoadingVisibility);


                    if (dreamViewModelLoadingVisibility != null) {
                        // read dreamViewModel.loadingVisibility.get()
                        dreamViewModelLoadingVisibility1 = dreamViewModelLoadingVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModel.loadingVisibility.get())
                    dreamViewModelLoadingVisibilityInt1 = androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModelLoadingVisibility1);
            }
            // 0x2c adds emptyVisibility (0x8). For example, flags 0x8 give 0x8 & 0x2c = 0x8, but
            // 0x8 & 0x25 = 0, so only emptyView is rewritten.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (dreamViewModel != null) {
                        // read dreamViewModel.emptyVisibility
                        dreamViewModelEmptyVisibility = dreamViewModel.emptyVisibility;
                    }
                    updateRegistration(3, dreamViewModelEmptyVisibility);


                    if (dreamViewModelEmptyVisibility != null) {
                        // read dreamViewModel.emptyVisibility.get()
                        dreamViewModelEmptyVisibility1 = dreamViewModelEmptyVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModel.emptyVisibility.get())
                    dreamViewModelEmptyVisibilityInt2 = androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModelEmptyVisibility1);
            }
            // 0x34 adds retryLayoutVisibility (0x10).
            if ((dirtyFlags & 0x34L) != 0) {


                    if (dreamViewModel != null) {
                        // read dreamViewModel.retryLayoutVisibility
                        dreamViewModelRetryLayoutVisibility = dreamViewModel.retryLayoutVisibility;
                    }
                    updateRegistration(4, dreamViewModelRetryLayoutVisibility);


                    if (dreamViewModelRetryLayoutVisibility != null) {
                        // read dreamViewModel.retryLayoutVisibility.get()
                        dreamViewModelRetryLayoutVisibility1 = dreamViewModelRetryLayoutVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModel.retryLayoutVisibility.get())
                    dreamViewModelRetryLayoutVisibilityInt3 = androidx.databinding.ViewDataBinding.safeUnbox(dreamViewModelRetryLayoutVisibility1);
            }
        }
        // Each write uses the same mask as its read, so a view changes only when its value was
        // computed in this pass.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.emptyView.setVisibility(dreamViewModelEmptyVisibilityInt2);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.loadingView.setVisibility(dreamViewModelLoadingVisibilityInt1);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // recyclerView's visibility comes from contentViewVisibility.
            this.recyclerView.setVisibility(dreamViewModelContentViewVisibilityInt0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.retryView.setVisibility(dreamViewModelRetryLayoutVisibilityInt3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dreamViewModel.contentViewVisibility
        flag 1 (0x2L): dreamViewModel.loadingVisibility
        flag 2 (0x4L): dreamViewModel
        flag 3 (0x8L): dreamViewModel.emptyVisibility
        flag 4 (0x10L): dreamViewModel.retryLayoutVisibility
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
