package util

import android.util.Log

/** Records a caught error; the crash-reporting service is not here, so it goes to the log. */
fun Throwable.recordException(report: Boolean) {
    Log.e("recordException", if (report) "reported" else "recorded", this)
}
