package androidx.compose.foundation.layout;

/** Stand-in: Compose's SizeKt under a minified name: w is widthIn (mask bit 1 drops min, bit 2 max), q is size. */
public final class f_2 {
    private f_2() {
    }

    public static androidx.compose.ui.e_2 w(androidx.compose.ui.e_2 modifier, float min, float max, int mask) {
        return modifier.then("widthIn(" + ((mask & 1) != 0 ? "-" : min) + "," + ((mask & 2) != 0 ? "-" : max) + ")");
    }

    public static androidx.compose.ui.e_2 q(androidx.compose.ui.e_2 modifier, float size) {
        return modifier.then("size(" + size + ")");
    }
}
