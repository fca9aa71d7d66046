/*
 * Binds only its layout's root; it holds no variables or child views.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of fragment_festive_zone.xml: its root. */
public class FestiveZoneBinding extends ViewDataBinding {
    public FestiveZoneBinding(View root, DataBindingComponent component) {
        // There are zero local fields to observe.
        super(component, root, 0);
        root.setTag(null);
    }
}
