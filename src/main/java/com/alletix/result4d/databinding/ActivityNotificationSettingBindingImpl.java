/*
 * Maps the views of the inflated notification-setting layout into the fields of
 * ActivityNotificationSettingBinding. mapBindings walks the root view and fills a nine-slot array,
 * and the private constructor casts each slot into the parameter order the base class expects.
 * invalidateAll sets the dirty flag and asks for a rebind, and executeBindings just clears it
 * again. hasPendingBindings therefore reports true only between an invalidation and the next
 * binding pass.
 */
package com.alletix.result4d.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alletix.result4d.R;

/**
 * Binds the notification-setting layout. No view has a bound attribute, so the only dirty bit is
 * 0x1, invalidateAll, and executeBindings writes nothing.
 */
public class ActivityNotificationSettingBindingImpl extends ActivityNotificationSettingBinding  {

    /**
     * No included layouts are declared, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–8 are views reached only by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each id is keyed to its slot in the array that mapBindings returns. A slot index must
        // stay below the count of 9 passed in the constructor.
        sViewsWithIds.put(R.id.check_magnum, 1);
        sViewsWithIds.put(R.id.check_damacai, 2);
        sViewsWithIds.put(R.id.check_sports_toto, 3);
        sViewsWithIds.put(R.id.check_sabah_lotto, 4);
        sViewsWithIds.put(R.id.check_stc, 5);
        sViewsWithIds.put(R.id.check_special_cash_sweep, 6);
        sViewsWithIds.put(R.id.check_singapore_pools, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    /**
     * The 9 covers slot 0, the root, plus the eight id slots.
     */
    public ActivityNotificationSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered. The casts follow
        // the base constructor's parameter order, not slot order: adView comes from slot 8 and
        // check_damacai (slot 2) comes before check_magnum (slot 1). Reordering them would hand a
        // view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            );
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock so a rebind requested from another thread
        // is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; with nothing bound there is nothing to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
