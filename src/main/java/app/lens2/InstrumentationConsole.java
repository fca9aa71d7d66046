/*
 * Writes every message to Android's info log under one fixed tag.
 */
package app.lens2;

import android.util.Log;

/** The lens developer console: writes each instrumentation message to the log. */
public final class InstrumentationConsole implements Consumer {
    public static final String TAG = "LensInstrumentation";

    @Override
    public void accept(Object message) {
        // String.valueOf makes a null message print as null instead of failing.
        Log.i(TAG, String.valueOf(message));
    }
}
