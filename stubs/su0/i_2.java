package su0;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin.LazyKt under a minified name; hands on to the real lazy. */
public final class i_2 {
    private i_2() {
    }

    /** lazy(initializer) */
    public static <T> p_2<T> b(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new p_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
