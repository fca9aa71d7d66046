// Stand-in: the MVI store's launcher under another renamed name; hands on to app.store.CoroutineLauncher.
package launcher

import app.store.StoreHost
import app.store.StoreScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewmodel.base.BaseViewModel2
import store.intent

object CoroutineLauncher {
    @JvmStatic
    fun <S> launch(host: StoreHost<S>, registerIdling: Boolean, block: suspend StoreScope<S>.() -> Unit): Job =
        app.store.CoroutineLauncher.launch(host, registerIdling, block)

    /** Runs [block] as an intent of a store-library [host]. */
    @JvmStatic
    fun <S : Any, E : Any> launch(
        host: store.ContainerHost<S, E>,
        registerIdling: Boolean,
        block: suspend store.IntentScope<S, E>.() -> Unit,
    ): Job = host.intent(block)

    /** Runs [block] in [viewModel]'s scope. */
    @JvmStatic
    fun launch(viewModel: BaseViewModel2<*, *, *>, showLoading: Boolean, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)

    /** Runs [block] in [host]'s store within the caller's coroutine: it returns once the block has run. */
    @JvmStatic
    suspend fun <S : Any, E : Any> intent(
        host: store.ContainerHost<S, E>,
        registerIdling: Boolean,
        block: suspend store.IntentScope<S, E>.() -> Unit,
    ) {
        store.IntentScope(host.container).block()
    }
}
