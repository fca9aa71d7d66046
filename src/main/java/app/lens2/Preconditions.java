/*
 * Static forwarders to Kotlin's Intrinsics. Several names share one call: checkParameterNotNull,
 * checkNotNullParameter and checkParameter behave alike, as do checkNotNull and checkValue, and
 * areEqual and equal.
 */
package app.lens2;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the lens library's name; hands on to Intrinsics. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNull(value, expression);
    }

    /** The prefix followed by the value. */
    public static String concat(Object value, String prefix) {
        // The arguments come value first and prefix second, but the result puts the prefix first:
        // concat(3, "id=") gives "id=3", and a null value adds "null".
        return prefix + value;
    }

    public static void throwUninitializedProperty(String name) {
        // This call always throws, so code after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
