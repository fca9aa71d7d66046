/*
 * Gives code without injection one shared DispatcherProvider, created when the object is first
 * used, plus a fresh supervisor context on each call.
 */
package app.di.singletons

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The app-wide dispatchers, for code that has no injected provider. */
object DispatcherProvider2 {
    /**
     * Created once; dispatchers() always returns this instance, and background() reads from it.
     */
    private val provider: DispatcherProvider = dispatchers.DispatcherProvider()

    fun dispatchers(): DispatcherProvider = provider

    fun background(): CoroutineDispatcher = provider.background()

    /** What each fire-and-forget job starts with: a failure of one does not cancel the others. */
    fun baseContext(): CoroutineContext = SupervisorJob()
}
