/*
 * Wraps the inflated root of item_topic as a data binding with no observed fields, and clears the
 * root's plain tag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_topic.xml: its root. */
public class PlateItemBinding extends ViewDataBinding {
    public PlateItemBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
