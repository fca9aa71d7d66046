package androidx.compose.foundation.layout;

/** Stand-in: Compose's PaddingKt under a minified name; k is padding(start, top, end, bottom). */
public final class e_2 {
    private e_2() {
    }

    public static androidx.compose.ui.e_2 k(androidx.compose.ui.e_2 modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then("padding(" + start + "," + top + "," + end + "," + bottom + ")");
    }
}
