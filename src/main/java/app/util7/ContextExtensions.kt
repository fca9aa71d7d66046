@file:JvmName("ContextExtensionsKt")

package app.util7

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Closes the soft keyboard opened for [view]. */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** The string [resId] with [args] put in its placeholders. */
fun getFormattedString(context: Context, resId: Int, vararg args: Any?): String = context.getString(resId, *args)

/** Inflates [layoutId] in [parent] (attached to it when [attachToRoot]). */
fun inflateView(context: Context, layoutId: Int, parent: android.view.ViewGroup?, attachToRoot: Boolean): View =
    android.view.LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot)
