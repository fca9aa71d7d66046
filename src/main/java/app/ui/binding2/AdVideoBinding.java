/*
 * Wraps the ad video layout's root in a data binding that observes no fields (the 0 passed up) and
 * clears the root's tag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of entry_video_ad_ui.xml: its root. */
public class AdVideoBinding extends ViewDataBinding {
    public AdVideoBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
