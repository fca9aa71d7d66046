package stdlib;

import kotlin.jvm.functions.Function0;

/** Stand-in: kotlin.LazyKt under a renamed name; hands on to the real lazy. */
public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy2<T> lazy(Function0<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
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
