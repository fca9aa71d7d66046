package app.viewbinding;

import android.view.View;

/* Stand-in: view binding's ViewBindings under a renamed name; hands on to viewbinding.ViewBindings. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(int id, View rootView) {
        return viewbinding.ViewBindings.findChildViewById(id, rootView);
    }
}
