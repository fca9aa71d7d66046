/*
 * Hands out coroutine dispatchers. dispatcher, ioDispatcher, io() and the io property all return
 * Dispatchers.IO; the others give Default and Main.
 */
package app.concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/** The schedulers of the app's background work. */
class ConcurrencyProviders @Inject constructor() {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun main(): CoroutineDispatcher = Dispatchers.Main
    val io: CoroutineDispatcher get() = io()
}
