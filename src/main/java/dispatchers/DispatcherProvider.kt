package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
interface DispatcherProvider {
    fun background(): CoroutineDispatcher
    fun backgroundDispatcher(): CoroutineDispatcher
    fun io(): CoroutineDispatcher
    fun dispatcher(): CoroutineDispatcher
    val io: CoroutineDispatcher get() = io()

    companion object {
        fun get(): DispatcherProvider = DispatcherProvider()
    }
}

fun DispatcherProvider(): DispatcherProvider = object : DispatcherProvider {
    override fun background(): CoroutineDispatcher = Dispatchers.Default
    override fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.Default
    override fun io(): CoroutineDispatcher = Dispatchers.IO
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
