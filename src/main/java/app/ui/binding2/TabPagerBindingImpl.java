/*
 * Wraps the inflated root of fragment_creator_insight as a data binding with no observed fields,
 * and clears the root's plain tag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of fragment_creator_insight.xml: its root. */
public class TabPagerBindingImpl extends ViewDataBinding {
    public TabPagerBindingImpl(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
