/*
 * In silent mode the message argument is dropped, and only the throwable is logged as a warning.
 */
package logging

import android.util.Log

/** Logs a caught exception under the caller's class name; [silent] keeps it at warning level. */
fun Any.logException(e: Throwable, silent: Boolean = false) {
    val tag = this::class.java.simpleName
    if (silent) Log.w(tag, e) else Log.e(tag, e.message, e)
}
