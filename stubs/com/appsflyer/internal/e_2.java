package com.appsflyer.internal;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Kotlin's parameter null checks, four at once, under a minified name; hands on to Intrinsics. */
public final class e_2 {
    private e_2() {
    }

    public static void c(Object a, String aName, Object b, String bName, Object c, String cName, Object d, String dName) {
        Intrinsics.checkNotNullParameter(a, aName);
        Intrinsics.checkNotNullParameter(b, bName);
        Intrinsics.checkNotNullParameter(c, cName);
        Intrinsics.checkNotNullParameter(d, dName);
    }
}
