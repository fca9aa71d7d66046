/*
 * Binds only its layout's root; it holds no variables or child views.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_small_card.xml: its root. */
public class FestiveRewardBindingImpl extends ViewDataBinding {
    public FestiveRewardBindingImpl(View root, DataBindingComponent component) {
        // There are zero local fields to observe.
        super(component, root, 0);
        root.setTag(null);
    }
}
