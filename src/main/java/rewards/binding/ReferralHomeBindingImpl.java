/*
 * Binds only its layout's root; it holds no variables or child views.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of referral_bottom_sheet_container.xml: its root. */
public class ReferralHomeBindingImpl extends ViewDataBinding {
    public ReferralHomeBindingImpl(View root, DataBindingComponent component) {
        // There are zero local fields to observe.
        super(component, root, 0);
        root.setTag(null);
    }
}
