package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

/** Stand-in: Compose's BackgroundKt under a minified name; c is background(colour, shape), kept on the modifier. */
public final class c_2 {
    private c_2() {
    }

    public static Modifier c(Modifier modifier, long color, Object shape) {
        // The shape is ignored, whereas Compose's background fills that shape.
        return modifier.then(new Modifier.Element("background(" + Long.toHexString(color >>> 32) + ")"));
    }
}
