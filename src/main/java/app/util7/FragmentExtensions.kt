@file:JvmName("FragmentExtensionsKt")

package app.util7

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The scope of the fragment's view: what runs in it stops when the view is destroyed. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/** Closes the keyboard if a field of this activity has it open. */
fun Activity.toggleKeyboard() {
    val focused = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
}

/**
 * Runs [block] with the fragment's context and activity once the fragment is resumed; nothing
 * runs if the fragment is detached first.
 */
fun Fragment.launchContextSafeOnResume(block: suspend CoroutineScope.(Context, Activity?) -> Unit) {
    lifecycleScope.launchWhenResumed {
        val context = context
        if (context != null && isAdded) block(context, activity)
    }
}
