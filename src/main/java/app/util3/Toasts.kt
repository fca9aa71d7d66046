/*
 * Shows a toast with the given text and duration straight away.
 */
package app.util3

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, message: String, duration: Int) {
    Toast.makeText(context, message, duration).show()
}
