package androidx.compose.foundation.layout;

/**
 * Stand-in: Compose's SizeKt under a minified name: w is widthIn (mask bit 1 drops min, bit 2 max), q is size,
 * h fillMaxWidth, g fillMaxWidth(fraction), i height.
 */
public final class f_2 {
    private f_2() {
    }

    public static androidx.compose.ui.e_2 w(androidx.compose.ui.e_2 modifier, float min, float max, int mask) {
        return modifier.then("widthIn(" + ((mask & 1) != 0 ? "-" : min) + "," + ((mask & 2) != 0 ? "-" : max) + ")");
    }

    public static androidx.compose.ui.e_2 q(androidx.compose.ui.e_2 modifier, float size) {
        return modifier.then("size(" + size + ")");
    }

    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier) {
        return g(modifier, 1f);
    }

    public static androidx.compose.ui.Modifier g(androidx.compose.ui.Modifier modifier, float fraction) {
        return modifier.then(new androidx.compose.ui.Modifier.Element("fillMaxWidth(" + fraction + ")"));
    }

    public static androidx.compose.ui.Modifier i(androidx.compose.ui.Modifier modifier, float height) {
        return modifier.then(new androidx.compose.ui.Modifier.Element("height(" + height + ")"));
    }
}
