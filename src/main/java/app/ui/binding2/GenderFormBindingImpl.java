/*
 * A data binding over the gender sheet's root alone. It passes 0 observed fields up to
 * ViewDataBinding and resets the root's tag to null.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of bottom_sheet_gender_select.xml: its root. */
public class GenderFormBindingImpl extends ViewDataBinding {
    public GenderFormBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
