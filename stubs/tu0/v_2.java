package tu0;

import java.util.List;

/* Stand-in: kotlin.collections.CollectionsKt under a minified name; hands on to the real one. */
public final class v_2 {
    private v_2() {
    }

    /** listOf(vararg elements) */
    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
