package compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stand-in: Compose's CompositionLocalKt under a minified name; c makes a local, a provides values to content. */
public final class n0_2 {
    private n0_2() {
    }

    public static <T> a4_2<T> c(Function0<? extends T> defaultFactory) {
        return new a4_2<>(defaultFactory);
    }

    @SuppressWarnings("rawtypes")
    public static void a(p2_2[] values, Function2 content, j_2 composer, int changed) {
        CompositionLocalKt.compositionLocalProvider(values, content, composer, changed);
    }
}
