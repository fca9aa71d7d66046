/*
 * Shows a short snackbar on a view, or a toast whose length the caller picks, such as
 * Toast.LENGTH_LONG.
 */
package messages

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

fun toast(context: Context, message: String, duration: Int) = Toast.makeText(context, message, duration).show()
