/*
 * Shows a toast from a possibly null context and silently skips when there is none; the
 * context-first function forwards to the extension.
 */
package toast

import android.content.Context
import android.widget.Toast

/** Shows [message] for [duration] (0 short, 1 long); nothing without a context. */
fun Context?.showToast(message: String, duration: Int) {
    this ?: return
    Toast.makeText(this, message, duration).show()
}

/** The same, called with the context first. */
@JvmName("showToastIn")
fun showToast(context: Context?, message: String, duration: Int) = context.showToast(message, duration)
