/*
 * A data binding for the badge confirmation layout that only holds its root. It tracks no
 * observable fields and clears the tag on the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of mb_confirmation_fragment.xml: its root. */
public class BadgeConfirmationBinding extends ViewDataBinding {
    public BadgeConfirmationBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
