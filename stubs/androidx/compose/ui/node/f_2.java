package androidx.compose.ui.node;

/** Stand-in: Compose's LayoutNode under a minified name; a is its constructor. */
public final class f_2 {
    private f_2() {
    }

    public static final class a {
        a() {
        }
    }
}
