package app.lens2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: Kotlin's collection functions under a minified name (Y: the element at the index, or null). */
public final class zo_2 {
    private zo_2() {
    }

    public static Object Y(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
