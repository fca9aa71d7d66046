package app.util7;

import android.util.Log;

/** General helpers. */
public final class GeneralUtilKt {
    private GeneralUtilKt() {
    }

    /** Logs a caught exception under the caller's class; [silent] keeps it at warning level. */
    public static void recordException2(Object caller, Throwable e, boolean silent) {
        String tag = caller.getClass().getSimpleName();
        if (silent) {
            Log.w(tag, e);
        } else {
            Log.e(tag, String.valueOf(e.getMessage()), e);
        }
    }
}
