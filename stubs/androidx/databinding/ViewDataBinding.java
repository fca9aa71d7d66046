// Stand-in for the data-binding runtime's ViewDataBinding (the runtime is not served): a binding over
// its root view; the views found by their binding tags, and bindings run on the main thread once
// something changed (a binding that binds its values itself keeps the defaults).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View root;
    private boolean rebindRequested;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The binding of a layout inflated through the app's mapper (DataBindingUtil.inflate). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * The views under root by their place in the layout: a root tagged "layout/..." is 0, a view
     * tagged "binding_N" is N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          Object includes, Object viewsWithIds) {
        // includes and viewsWithIds are ignored here, unlike the runtime, which also places
        // included layouts and views known only by their id.
        Object[] bindings = new Object[numBindings];
        map(root, bindings, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, boolean isRoot) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String name = (String) tag;
            if (isRoot && name.startsWith("layout/")) {
                bindings[0] = view;
            } else if (name.startsWith("binding_")) {
                bindings[Integer.parseInt(name.substring("binding_".length()))] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, false);
            }
        }
    }

    /** Runs the pending bindings on the main thread, once however often it is asked for before. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindRequested) return;
            rebindRequested = true;
        }
        MAIN.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        synchronized (this) {
            rebindRequested = false;
        }
        if (hasPendingBindings()) executeBindings();
    }

    /** Nothing observes a binding's own properties here (no callbacks can be added). */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Empty here, while the runtime declares executeBindings, hasPendingBindings, invalidateAll
     * and setVariable abstract, so each generated binding supplies them.
     */
    protected void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
    }

    /** onFieldChange under its minified name. */
    protected boolean q(int localFieldId, int fieldId, Object value) {
        return false;
    }

    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
