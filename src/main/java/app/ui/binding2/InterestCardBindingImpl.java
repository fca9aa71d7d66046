/*
 * Wraps the inflated root of interest_card_fragment as a data binding that observes no fields, and
 * clears the root's plain tag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of interest_card_fragment.xml: its root. */
public class InterestCardBindingImpl extends ViewDataBinding {
    public InterestCardBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
