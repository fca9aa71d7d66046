/*
 * Binds only the root of the Dolby logo layout. With 0 local fields nothing is observed, and the
 * constructor nulls the root's tag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of video_dolby_logo.xml: its root. */
public class DolbyBindingImpl extends ViewDataBinding {
    public DolbyBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
