package bindings;

import android.view.View;

/** Stand-in: view binding's findChildViewById under a renamed name; the same lookup as t6.b_2. */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findChildViewById(int id, View rootView) {
        return t6.b_2.a(id, rootView);
    }
}
