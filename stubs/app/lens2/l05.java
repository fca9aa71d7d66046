package app.lens2;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's Intrinsics under a minified name (v: the prefix followed by the value; k: equality). */
public final class l05 {
    private l05() {
    }

    public static String v(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
