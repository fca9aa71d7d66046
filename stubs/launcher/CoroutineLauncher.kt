// Stand-in: the MVI store's launcher under another renamed name; hands on to app.store.CoroutineLauncher.
package launcher

import app.store.StoreHost
import app.store.StoreScope
import kotlinx.coroutines.Job

object CoroutineLauncher {
    @JvmStatic
    fun <S> launch(host: StoreHost<S>, registerIdling: Boolean, block: suspend StoreScope<S>.() -> Unit): Job =
        app.store.CoroutineLauncher.launch(host, registerIdling, block)
}
