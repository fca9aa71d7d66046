package androidx.compose.foundation.layout;

/** Stand-in: Compose's BoxScopeInstance under a minified name: d is align, e matchParentSize. */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public androidx.compose.ui.e_2 d(androidx.compose.ui.e_2 modifier, u1.b_2 alignment) {
        return modifier.then("align(" + alignment.name + ")");
    }

    public androidx.compose.ui.e_2 e(androidx.compose.ui.e_2 modifier) {
        return modifier.then("matchParentSize");
    }
}
