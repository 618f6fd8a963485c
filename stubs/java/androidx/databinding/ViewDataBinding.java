/*
 * Stand-in for androidx.databinding:databinding-runtime: the base of the hand-written bindings.
 * It maps the layout's views into slots (bindings[0] is the root, a view tagged "binding_N" is
 * slot N, a view whose id is in viewsWithIds takes that slot), observes the fields registered per
 * local slot, and runs each rebind on the main thread.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding extends BaseObservable {

    protected static class IncludedLayouts {
    }

    private final View mRoot;
    private final Observable[] mObserved;
    private final Observable.OnPropertyChangedCallback[] mCallbacks;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Observable[localFieldCount];
        mCallbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Always runs executeBindings, even with nothing pending, while the library skips the run when
     * hasPendingBindings() is false and defers a nested call.
     */
    public void executePendingBindings() {
        synchronized (this) {
            mPendingRebind = false;
        }
        executeBindings();
    }

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts to the main-thread Handler, while the library, on API 16 and up, waits for the
        // next Choreographer frame.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                executePendingBindings();
            }
        });
    }

    protected void setRootTag(View view) {
        // Uses the view's plain tag and replaces any tag it had, while the library, on API 14 and
        // up, keeps the binding under its own tag key.
        view.setTag(this);
    }

    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (mObserved[localFieldId] == observable) {
            return false;
        }
        if (mObserved[localFieldId] != null) {
            mObserved[localFieldId].removeOnPropertyChangedCallback(mCallbacks[localFieldId]);
        }
        mObserved[localFieldId] = observable;
        mCallbacks[localFieldId] = null;
        if (observable != null) {
            mCallbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            observable.addOnPropertyChangedCallback(mCallbacks[localFieldId]);
        }
        return true;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }
}
