/*
 * Focus is requested first, since the input method serves only the focused view; SHOW_IMPLICIT
 * marks the request as not explicitly user-made.
 */
package app.profile.ring

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Focuses the field and opens the keyboard for it. */
fun EditText.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
