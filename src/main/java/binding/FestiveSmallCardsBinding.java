/*
 * A data binding for a layout with no observable fields; it keeps only the root.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_fz_small_cards.xml: its root. */
public class FestiveSmallCardsBinding extends ViewDataBinding {
    public FestiveSmallCardsBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        // Clears the root's tag so no layout tag stays on the view.
        root.setTag(null);
    }
}
