package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers screens launch on; the main one is the app's ([i70.DispatcherProvider]). */
object DispatcherProvider {
    fun main(): CoroutineDispatcher = i70.DispatcherProvider.mainDispatcher()
}
