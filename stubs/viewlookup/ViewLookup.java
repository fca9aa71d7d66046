package viewlookup;

import android.view.View;

/* Stand-in: view binding's ViewBindings under a renamed name; the same lookup as t6.b_2. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return t6.b_2.a(id, rootView);
    }

    public static View findViewById(int id, View rootView) {
        return t6.b_2.a(id, rootView);
    }
}
