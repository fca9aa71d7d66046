/*
 * Adapts a Kotlin Lazy to vw2 by delegation, so the initializer runs on the first getValue call
 * only.
 */
package app.lens2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy under a minified name: p hands on to kotlin.LazyKt.lazy. */
public final class gi1_2 {
    private gi1_2() {
    }

    public static vw2 p(Function0<?> initializer) {
        // lazy without a mode is synchronized, so concurrent first reads run the initializer once;
        // if it throws, the next read tries again.
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new vw2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
