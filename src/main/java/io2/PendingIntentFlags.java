/*
 * Computes a flag value once at class load: nonzero on API level 31 and above, zero below it.
 */
package io2;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int mutableFlag = (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0);
}
