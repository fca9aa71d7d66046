/*
 * A data binding over just the layout's root, tracking no observable fields.
 */
package rewards.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of fragment_streak.xml: its root. */
public class StreakBindingImpl extends ViewDataBinding {
    public StreakBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        // Sets the root's tag to null.
        root.setTag(null);
    }
}
