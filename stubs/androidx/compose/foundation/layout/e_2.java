package androidx.compose.foundation.layout;

/**
 * Stand-in: Compose's PaddingKt under a minified name; k is padding(start, top, end, bottom), h
 * padding(horizontal, vertical).
 */
public final class e_2 {
    private e_2() {
    }

    public static androidx.compose.ui.e_2 k(androidx.compose.ui.e_2 modifier, float start, float top, float end, float bottom, int mask) {
        // The mask is ignored, so a defaulted side keeps the value passed rather than Compose's
        // default of 0.dp.
        return modifier.then("padding(" + start + "," + top + "," + end + "," + bottom + ")");
    }

    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new androidx.compose.ui.Modifier.Element("padding(" + horizontal + "," + vertical + ")"));
    }
}
