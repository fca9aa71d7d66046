package com.appsflyer.internal;

/** Stand-in: a minified outline of four kotlin Intrinsics.checkNotNullParameter calls (value, name pairs). */
public final class e_2 {
    private e_2() {
    }

    public static void c(Object v1, String n1, Object v2, String n2, Object v3, String n3, Object v4, String n4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v1, n1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v2, n2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v3, n3);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v4, n4);
    }
}
