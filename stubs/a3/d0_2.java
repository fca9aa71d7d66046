/*
 * Holds Compose's Bold weight as a static constant.
 */
package a3;

import androidx.compose.ui.text.font.FontWeight;

/** Stand-in: Compose's FontWeight constants under a minified name; c is the companion, n Bold. */
public final class d0_2 {
    public static final Companion c = new Companion();
    public static final FontWeight n = FontWeight.Companion.getBold();

    private d0_2() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
