/*
 * Data binding of the delete-data confirmation layout with nothing bound. Zero observed fields go
 * up to ViewDataBinding, and the root's tag is reset to null.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of delete_user_data_confirmation_fragment.xml: its root. */
public class DeleteUserDataBindingImpl extends ViewDataBinding {
    public DeleteUserDataBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
