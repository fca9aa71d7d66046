/*
 * Error helpers: recordCrash delegates to app.logging, recordException writes the throwable to the
 * Android error log, and isAtLeastMarshmallow checks the SDK level.
 */
package util

import android.util.Log

fun recordCrash(error: Throwable, fatal: Boolean) = app.logging.recordCrash(error, fatal)

/** Records a caught error; the crash-reporting service is not here, so it goes to the log. */
fun Throwable.recordException(report: Boolean) {
    // Logs at error level with the tag recordException; report only chooses the message text.
    Log.e("recordException", if (report) "reported" else "recorded", this)
}

/** The same, called with the error first. */
@JvmName("recordError")
fun recordException(error: Throwable, report: Boolean) = error.recordException(report)

/** Whether the device runs Android 6 (API 23) or later, where permissions are asked at run time. */
fun isAtLeastMarshmallow(): Boolean = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
