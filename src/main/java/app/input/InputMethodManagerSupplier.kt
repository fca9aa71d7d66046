/*
 * Looks up the InputMethodManager from the owner's host context on every call instead of caching
 * it.
 */
package app.input

import android.view.inputmethod.InputMethodManager

class InputMethodManagerSupplier(public val owner: ContextHolder) : Function0<InputMethodManager> {
  override fun invoke(): InputMethodManager = owner.host.context.getSystemService("input_method") as InputMethodManager
}
