package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** Stand-in: Compose's size modifiers (Compose is not served); nothing is measured. */
public final class SizeKt {
    private SizeKt() {
    }

    /**
     * Takes no fraction, whereas Compose's fillMaxSize has one that defaults to 1.
     */
    public static Modifier fillMaxSize(Modifier modifier) {
        return modifier.then(new Modifier.Element("fillMaxSize"));
    }
}
