package i1;

/**
 * Stand-in: Compose's Composer under another minified name, over the composer stand-in: B/K
 * replaceable groups, d the locals, u the applier, h/s/l/e/f a node (always inserted, as nothing is
 * kept), C/w the remembered value, j apply.
 */
public interface j_2 extends compose.runtime.k_2 {
    default void K() {
        endReplaceableGroup();
    }

    default compose.runtime.k2_2 d() {
        return new compose.runtime.k2_2(this);
    }

    default Object u() {
        return d_2.INSTANCE;
    }

    default void h() {
    }

    default boolean s() {
        return true;
    }

    default void l(Object constructor) {
    }

    default void e() {
    }

    default void f() {
    }

    default Object C() {
        return rememberedValue();
    }

    default void w(Object value) {
        updateRememberedValue(value);
    }

    /**
     * Compose would run the block on the current node with the value; here both are dropped.
     */
    default void j(Object value, Object block) {
    }

    final class a_2 {
        /** The value of a slot that remembers nothing. */
        public static final Object b = compose.runtime.j_2.a_2.b;

        private a_2() {
        }
    }
}
