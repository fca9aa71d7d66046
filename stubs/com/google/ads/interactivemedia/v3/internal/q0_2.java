package com.google.ads.interactivemedia.v3.internal;

/** Stand-in: an R8 outline of android.os.Trace.endAsyncSection(tag, 0). */
public final class q0_2 {
    private q0_2() {
    }

    public static void b(String tag) {
        android.os.Trace.endAsyncSection(tag, 0);
    }
}
