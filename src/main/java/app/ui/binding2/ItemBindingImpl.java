package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_categories.xml: its root. */
public class ItemBindingImpl extends ViewDataBinding {
    public ItemBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
