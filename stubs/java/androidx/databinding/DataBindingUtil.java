/*
 * Stand-in for androidx.databinding:databinding-runtime: inflates or sets a layout and creates its
 * binding, <package>.databinding.<LayoutName>BindingImpl, found from the layout's resource name.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object component) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(component, root, layoutId);
    }

    /**
     * Finds the binding class by reflection from the layout name (activity_main gives
     * ActivityMainBindingImpl) and throws if there is none, while the library asks its generated
     * DataBinderMapper instead.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(Object component, View root, int layoutId) {
        String layout = root.getResources().getResourceEntryName(layoutId);
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Class<?> type = Class.forName(name.append("BindingImpl").toString());
            return (T) type.getConstructor(DataBindingComponent.class, View.class).newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + layout, e);
        }
    }
}
