/*
 * Records caught exceptions to the error log and finds the activity behind a context; the
 * throwable and coroutine-scope forms both end in recordException.
 */
package app.util7

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log

/**
 * Records a caught exception. The crash-reporting service is not here, so the record goes to the
 * log; [report] says whether it would also be sent.
 */
fun recordException(exception: Throwable, report: Boolean) {
    // Only the message word depends on report; the stack trace is logged either way.
    Log.e("recordException", if (report) "reported" else "recorded", exception)
}

/** Records this throwable as a non-fatal crash. */
fun Throwable.recordCrash(report: Boolean) = recordException(this, report)

/** The activity this context is or wraps, or null. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    // Walks down baseContext links until an Activity turns up; a context that isn't a
    // ContextWrapper ends the walk with null.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** Records an exception caught in this scope's work. */
fun kotlinx.coroutines.CoroutineScope.recordException(exception: Throwable, report: Boolean) = exception.recordCrash(report)
