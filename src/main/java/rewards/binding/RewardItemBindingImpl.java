/*
 * Wraps an inflated layout's root view in a data binding.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_reward.xml: its root. */
public class RewardItemBindingImpl extends ViewDataBinding {
    public RewardItemBindingImpl(View root, DataBindingComponent component) {
        // Passes 0 as the count of observed local fields.
        super(component, root, 0);
        root.setTag(null);
    }
}
