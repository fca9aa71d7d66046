// Stand-in: a renamed helper around androidx.lifecycle's viewModelScope.launch; hands on to it.
package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    fun launch(viewModel: ViewModel, useMainDispatcher: Boolean, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(if (useMainDispatcher) Dispatchers.Main.immediate else EmptyCoroutineContext, block = block)
}
