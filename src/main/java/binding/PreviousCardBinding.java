/*
 * A data binding for a layout with no observable fields; it keeps only the root.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_previous_card.xml: its root. */
public class PreviousCardBinding extends ViewDataBinding {
    public PreviousCardBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // Clears the root's tag so no layout tag stays on it.
        root.setTag(null);
    }
}
