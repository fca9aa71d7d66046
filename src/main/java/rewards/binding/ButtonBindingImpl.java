/*
 * A data binding over just the layout's root, tracking no observable fields.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_fz_button.xml: its root. */
public class ButtonBindingImpl extends ViewDataBinding {
    public ButtonBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        // Sets the root's tag to null.
        root.setTag(null);
    }
}
