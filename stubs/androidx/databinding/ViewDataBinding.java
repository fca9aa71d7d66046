package androidx.databinding;

import android.view.View;

/** Stand-in for the data-binding runtime's ViewDataBinding (the runtime is not served): a binding over its root view. */
public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
