package stdlib;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin.LazyKt under a renamed name; hands on to the real lazy. */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy2<T> lazy(Function0<? extends T> initializer) {
        return wrap(kotlin.LazyKt.lazy(initializer));
    }

    public static <T> Lazy2<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return wrap(kotlin.LazyKt.lazy(mode.real(), initializer));
    }

    private static <T> Lazy2<T> wrap(kotlin.Lazy<T> lazy) {
        return new Lazy2<T>() {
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
