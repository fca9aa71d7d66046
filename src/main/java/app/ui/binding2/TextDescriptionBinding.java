/*
 * Hands the inflated root of item_categorie_header to BaseBinding with a zero count, and clears
 * the root's plain tag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_categorie_header.xml: its root. */
public class TextDescriptionBinding extends BaseBinding {
    public TextDescriptionBinding(View root, DataBindingComponent component) {
        super(component, root, 0);
        root.setTag(null);
    }
}
