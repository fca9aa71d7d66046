package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
interface DispatcherProvider {
    fun background(): CoroutineDispatcher
}

fun DispatcherProvider(): DispatcherProvider = object : DispatcherProvider {
    override fun background(): CoroutineDispatcher = Dispatchers.Default
}
