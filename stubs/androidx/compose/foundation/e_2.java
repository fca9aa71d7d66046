package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in: Compose's ClickableKt under a minified name; c is clickable (mask bit 1 defaults enabled
 * to true): the modifier keeps the click, which its host (or a test) performs.
 */
public final class e_2 {
    private e_2() {
    }

    public static Modifier c(Modifier modifier, boolean enabled, Function0<?> onClick, int mask) {
        return modifier.then(new Clickable((mask & 1) != 0 || enabled, onClick));
    }

    /**
     * Keeps the click instead of Compose's pointer-input and semantics handling; performClick
     * stands for a tap.
     */
    public static final class Clickable extends Modifier.Element {
        public final boolean enabled;
        private final Function0<?> onClick;

        Clickable(boolean enabled, Function0<?> onClick) {
            super("clickable");
            this.enabled = enabled;
            this.onClick = onClick;
        }

        /** A tap: the click runs when enabled. */
        public void performClick() {
            if (enabled) onClick.invoke();
        }
    }
}
