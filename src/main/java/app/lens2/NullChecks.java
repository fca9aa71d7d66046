/*
 * Static pass-throughs to Kotlin's Intrinsics: the private constructor blocks instances, and each
 * method only forwards its arguments, so any failure is Intrinsics' own exception.
 */
package app.lens2;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the lens library's name; hands on to Intrinsics. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Null-safe: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
