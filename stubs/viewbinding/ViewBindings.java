package viewbinding;

import android.view.View;

/* Stand-in: view binding's ViewBindings under a renamed name; the same lookup as t6.b_2. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Takes the id before the root view and returns a plain View, unlike
     * ViewBindings.findChildViewById in androidx view binding, which takes the root view first and
     * returns a generic type.
     */
    public static View findChildViewById(int id, View rootView) {
        return t6.b_2.a(id, rootView);
    }

    /** findChildViewById */
    public static View a(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
