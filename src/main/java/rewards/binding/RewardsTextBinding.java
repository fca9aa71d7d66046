/*
 * A data binding over just the layout's root, tracking no observable fields.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_fz_description.xml: its root. */
public class RewardsTextBinding extends ViewDataBinding {
    public RewardsTextBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // Sets the root's tag to null.
        root.setTag(null);
    }
}
