/*
 * getViewLifecycleScope reads viewLifecycleOwner, which throws while the fragment has no view, so
 * call it only between onCreateView and onDestroyView. Work started by launchInLifecycle is
 * cancelled only when the fragment itself is destroyed.
 */
package lifecycleutils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The fragment's coroutine scopes: its view's, and its own. */
object LifecycleUtils {
    fun getViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope

    fun launchInLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job =
        fragment.lifecycleScope.launch(block = block)
}
