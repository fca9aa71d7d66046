/*
 * Both functions log the error at error level under the tag Crash; recordException ignores its
 * source.
 */
package app.logging

import android.util.Log

/** Logs a caught error; [fatal] marks one the app could not go on from. */
fun recordCrash(error: Throwable, fatal: Boolean) {
    Log.e("Crash", if (fatal) "fatal" else "non-fatal", error)
}

fun recordException(source: Any?, error: Throwable, fatal: Boolean) = recordCrash(error, fatal)
