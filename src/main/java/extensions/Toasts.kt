/*
 * Shows a toast from any context in one call, creating it and showing it at once.
 */
package extensions

import android.content.Context
import android.widget.Toast

/** Shows [message] for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
fun Context.toast(message: String, duration: Int) {
    Toast.makeText(this, message, duration).show()
}
