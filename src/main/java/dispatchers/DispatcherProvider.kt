package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
interface DispatcherProvider {
    fun background(): CoroutineDispatcher
    fun backgroundDispatcher(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
    fun dispatcher(): CoroutineDispatcher

    companion object {
        private val shared: DispatcherProvider by lazy { DispatcherProvider() }

        /** The app-wide provider, for code that has none injected. */
        fun getInstance(): DispatcherProvider = shared
    }
}

fun DispatcherProvider(): DispatcherProvider = object : DispatcherProvider {
    override fun background(): CoroutineDispatcher = Dispatchers.Default
    override fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.Default
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
