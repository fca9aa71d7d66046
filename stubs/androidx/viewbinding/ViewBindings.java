package androidx.viewbinding;

import android.view.View;

/** Stand-in for view binding's runtime lookup (no registry here serves it); the same lookup as t6.b_2. */
public final class ViewBindings {
    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) t6.b_2.a(id, rootView);
    }
}
