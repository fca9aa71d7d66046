// Stand-in: lifecycle-runtime-ktx's repeatOnLifecycle under a renamed package; hands on to it.
package `in`.calvirio.compose_ui.utils

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle as repeatOnLifecycleReal

suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycleReal(state, block)
