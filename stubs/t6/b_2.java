package t6;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in: view binding's ViewBindings under a minified name (the library is not served). */
public final class b_2 {
    private b_2() {
    }

    /** findChildViewById: the first view below the root's direct children that has the id. */
    public static View a(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
