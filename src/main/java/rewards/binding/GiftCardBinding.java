/*
 * Wraps an inflated layout's root view in a data binding.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of fragment_gift_card.xml: its root. */
public class GiftCardBinding extends ViewDataBinding {
    public GiftCardBinding(View root, DataBindingComponent component) {
        // Passes 0 as the count of observed local fields.
        super(component, root, 0);
        root.setTag(null);
    }
}
