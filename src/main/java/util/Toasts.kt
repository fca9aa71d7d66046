/*
 * Shows a toast from a non-null context; the context-first function gets the JVM name showToastIn
 * because its signature would otherwise clash with the extension's.
 */
package util

import android.content.Context
import android.widget.Toast

/** Shows [message] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.showToast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}

/** The same, called with the context first. */
@JvmName("showToastIn")
fun showToast(context: Context, message: String, duration: Int) = context.showToast(message, duration)
