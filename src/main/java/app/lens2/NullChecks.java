package app.lens2;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the lens library's name; hands on to Intrinsics. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
