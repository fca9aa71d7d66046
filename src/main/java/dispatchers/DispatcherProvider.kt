/*
 * Supplies the coroutine dispatchers that work runs on, through an interface, one default
 * implementation and top-level shortcuts. Code without an injected provider goes through the
 * companion, which builds the default provider on first use and returns that same instance from
 * then on. The default sends both background calls to Dispatchers.Default and both IO-style calls
 * to Dispatchers.IO. The main property and every shortcut named for main always give
 * Dispatchers.Main, whatever provider is in use.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
interface DispatcherProvider {
    fun background(): CoroutineDispatcher
    fun backgroundDispatcher(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
    fun dispatcher(): CoroutineDispatcher
    /**
     * Follows io(), so an implementation that overrides io() changes this property too.
     */
    val io: CoroutineDispatcher get() = io()
    val main: CoroutineDispatcher get() = Dispatchers.Main
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    /** Logs a failed coroutine instead of crashing. */
    fun exceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, e -> android.util.Log.w("Dispatchers", "Coroutine failed", e) }

    companion object {
        /**
         * lazy builds the default on first access and guards that across threads, so get,
         * getInstance and getBackground all use one object.
         */
        private val shared: DispatcherProvider by lazy { DispatcherProvider() }

        /** The app-wide provider, for code that has none injected. */
        fun getInstance(): DispatcherProvider = shared

        fun get(): DispatcherProvider = shared

        fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

        fun getBackground(): CoroutineDispatcher = shared.background()
    }
}

/**
 * Factory named like the interface, so callers write DispatcherProvider() as if constructing it.
 */
fun DispatcherProvider(): DispatcherProvider = object : DispatcherProvider {
    override fun background(): CoroutineDispatcher = Dispatchers.Default
    override fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.Default
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}

/** Runs [block] on the IO dispatcher in this scope. */
fun CoroutineScope.ioScope(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

/** The IO dispatcher, as the profile screen names it. */
object ApplicationDispatcherProvider {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}

fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.Default

fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
