package androidx.compose.runtime;

/**
 * Stand-in: Compose's Composer under its real name (Compose is not served here); see
 * compose.runtime.Composer. Called by its minified members too: a the companion, c skipping, i
 * skipToGroupEnd, B/K a replaceable group, m changed, C/w the remembered value.
 */
public interface Composer extends compose.runtime.Composer {
    compose.runtime.Composer.Companion a = Companion;

    default boolean c() {
        return getSkipping();
    }

    default void i() {
        skipToGroupEnd();
    }

    default void B(int key) {
        startReplaceableGroup(key);
    }

    default void K() {
        endReplaceableGroup();
    }

    default boolean m(Object value) {
        return changed(value);
    }

    default Object C() {
        return rememberedValue();
    }

    default void w(Object value) {
        updateRememberedValue(value);
    }
}
