package util

import android.util.Log

fun recordCrash(error: Throwable, fatal: Boolean) = app.logging.recordCrash(error, fatal)

/** Records a caught error; the crash-reporting service is not here, so it goes to the log. */
fun Throwable.recordException(report: Boolean) {
    Log.e("recordException", if (report) "reported" else "recorded", this)
}
