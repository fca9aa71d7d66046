/*
 * Launches work in a fragment's lifecycle scope and records any exception it throws instead of
 * letting it crash the app.
 */
package fragmentext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util7.recordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the fragment's scope; what it throws is recorded instead of crashing the app. */
fun Fragment.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown so the coroutine still stops when the lifecycle ends; only
        // other exceptions are recorded.
        throw e
    } catch (e: Exception) {
        recordException(e, false)
    }
}
