package app.lens2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: Kotlin's collection functions under a minified name (e: the first element, or null). */
public final class kj0_2 {
    private kj0_2() {
    }

    public static Object e(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
