/*
 * Holds the root LinearLayout of its layout and the RecyclerView inside it. Both come from the
 * caller, and getRoot returns the same rootView field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of a layout holding one RecyclerView, as the build tools write it. */
public final class LinearRecyclerBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public LinearRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return rootView;
    }
}
