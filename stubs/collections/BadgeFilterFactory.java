package collections;

import java.util.List;

/** Stand-in: kotlin.collections.CollectionsKt's listOf under a renamed name; hands on to it. */
public final class BadgeFilterFactory {
    private BadgeFilterFactory() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
