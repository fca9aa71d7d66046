/*
 * Binds only its layout's root; it holds no variables or child views.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of item_fz_banner.xml: its root. */
public class BannerImageBindingImpl extends ViewDataBinding {
    public BannerImageBindingImpl(View root, DataBindingComponent component) {
        // There are zero local fields to observe.
        super(component, root, 0);
        root.setTag(null);
    }
}
