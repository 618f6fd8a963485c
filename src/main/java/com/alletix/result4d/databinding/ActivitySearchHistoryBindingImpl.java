package com.alletix.result4d.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.alletix.result4d.R;
import com.alletix.result4d.mvvm.viewmodel.SearchHistoryViewModel;

/**
 * Binds the search-history layout to a SearchHistoryViewModel: its four visibilities drive the
 * list, empty, retry and loading views. Bits 0x1–0x10 mark the observed sources and 0x20 marks
 * invalidateAll.
 */
public class ActivitySearchHistoryBindingImpl extends ActivitySearchHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5–13 are views reached only by id. Slots 0–4 are the root plus recyclerView,
        // emptyView, retryView and loadingView, which carry bound attributes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.start_date, 6);
        sViewsWithIds.put(R.id.end_date, 7);
        sViewsWithIds.put(R.id.search_no, 8);
        sViewsWithIds.put(R.id.search_no_input, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.btn_retry, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    public ActivitySearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[13]
            , (com.alletix.result4d.view.CustomButtonView) bindings[12]
            , (com.alletix.result4d.view.CustomButtonView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            );
        this.emptyView.setTag(null);
        this.loadingView.setTag(null);
        this.recyclerView.setTag(null);
        this.retryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setSearchViewModel(@Nullable SearchHistoryViewModel searchViewModel) {
        // The view model sits in slot 2, matching bit 0x4.
        updateRegistration(2, searchViewModel);
        this.mSearchViewModel = searchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 contentViewVisibility, 1 loadingVisibility, 2 the view model, 3
        // emptyVisibility, 4 retryLayoutVisibility. Only a whole-value change (fieldId 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchHistoryViewModel searchViewModel = mSearchViewModel;

        // 0x25 = contentViewVisibility (0x1) | view model (0x4) | invalidateAll (0x20); the
        // other masks follow the same pattern with their own bit.
        if ((dirtyFlags & 0x25L) != 0) {
            this.recyclerView.setVisibility(read(0, searchViewModel == null ? null : searchViewModel.contentViewVisibility));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.loadingView.setVisibility(read(1, searchViewModel == null ? null : searchViewModel.loadingVisibility));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.emptyView.setVisibility(read(3, searchViewModel == null ? null : searchViewModel.emptyVisibility));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.retryView.setVisibility(read(4, searchViewModel == null ? null : searchViewModel.retryLayoutVisibility));
        }
    }

    /**
     * Registers the field in its slot (dropping the listener of a replaced one) and unboxes its
     * value; a null field or value gives 0, View.VISIBLE.
     */
    private int read(int localFieldId, ObservableField<Integer> field) {
        updateRegistration(localFieldId, field);
        return androidx.databinding.ViewDataBinding.safeUnbox(field == null ? null : field.get());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchViewModel.contentViewVisibility
        flag 1 (0x2L): searchViewModel.loadingVisibility
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): searchViewModel.emptyVisibility
        flag 4 (0x10L): searchViewModel.retryLayoutVisibility
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
