package su0;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin.LazyKt under a minified name; see stdlib.LazyKt. */
public final class i_2 {
    private i_2() {
    }

    /** lazy(initializer) */
    public static <T> p_2<T> b(Function0<? extends T> initializer) {
        return stdlib.LazyKt.lazy(initializer);
    }
}
