package u01;

import android.util.Log;

/**
 * Stand-in: an outside helper under a minified name that a flow's catch block hands its error to.
 * The crash reporter is not here: y(collector, error, report) logs the error and emits nothing.
 */
public final class q_2 {
    private q_2() {
    }

    public static void y(by0.i_2<?> collector, Throwable error, boolean report) {
        Log.e("FlowError", report ? "reported" : "recorded", error);
    }
}
