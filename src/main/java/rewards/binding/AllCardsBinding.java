/*
 * Wraps an inflated layout's root view in a data binding.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of fragment_all_cards.xml: its root. */
public class AllCardsBinding extends ViewDataBinding {
    public AllCardsBinding(View root, DataBindingComponent component) {
        // Passes 0 as the count of observed local fields.
        super(component, root, 0);
        root.setTag(null);
    }
}
