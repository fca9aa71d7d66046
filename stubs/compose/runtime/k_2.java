package compose.runtime;

/**
 * Stand-in: Compose's ComposerImpl under a minified name. E changedInstance, Z endRestartGroup,
 * B/W replaceable groups, i0/N0 the remembered value, b a composition local's current value,
 * B0/X/f0 the defaults group, n changed for a boolean.
 */
public interface k_2 extends j_2 {
    default boolean E(Object value) {
        return changed(value);
    }

    default boolean n(boolean value) {
        return changed(value);
    }

    default r2_2 Z() {
        ((ComposerImpl) this).endRestartGroup();
        return new r2_2();
    }

    default void B(int key) {
        startReplaceableGroup(key);
    }

    default void W(boolean replaceable) {
        endReplaceableGroup();
    }

    default Object i0() {
        return rememberedValue();
    }

    default void N0(Object value) {
        updateRememberedValue(value);
    }

    default Object b(a4_2 local) {
        return local.current(this);
    }

    default void B0() {
    }

    default void X() {
    }

    /** Nothing is remembered, so defaults are always computed again. */
    default boolean f0() {
        return true;
    }
}
