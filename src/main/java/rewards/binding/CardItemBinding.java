/*
 * Wraps an inflated layout's root view in a data binding.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_gift_card.xml: its root. */
public class CardItemBinding extends ViewDataBinding {
    public CardItemBinding(View root, DataBindingComponent component) {
        // Passes 0 as the count of observed local fields.
        super(component, root, 0);
        root.setTag(null);
    }
}
