package compose.runtime;

/**
 * Stand-in: Compose's Composer under a minified name (Compose is not served here); its members hand
 * on to the composer stand-in: c skipping, i skipToGroupEnd, t startRestartGroup, m changed.
 */
public interface j_2 extends androidx.compose.runtime.Composer {
    default boolean c() {
        return getSkipping();
    }

    default void i() {
        skipToGroupEnd();
    }

    default k_2 t(int key) {
        return (k_2) startRestartGroup(key);
    }

    default boolean m(Object value) {
        return changed(value);
    }

    final class a_2 {
        /** The value of a slot that remembers nothing. */
        public static final Object b = Composer.Companion.Empty;

        private a_2() {
        }
    }
}
