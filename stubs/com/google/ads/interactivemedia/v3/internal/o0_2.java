package com.google.ads.interactivemedia.v3.internal;

/** Stand-in: an R8 outline of android.os.Trace.beginAsyncSection(tag, 0). */
public final class o0_2 {
    private o0_2() {
    }

    public static void c(String tag) {
        android.os.Trace.beginAsyncSection(tag, 0);
    }
}
