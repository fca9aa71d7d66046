/*
 * Names the dispatchers screens use. background() always returns Dispatchers.Default, the
 * coroutine library's shared pool for CPU-bound work.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers screens launch on; the main one is the app's ([i70.DispatcherProvider]). */
object DispatcherProvider {
    fun main(): CoroutineDispatcher = i70.DispatcherProvider.mainDispatcher()

    /** Background work (the ads' config reads and sale countdown). */
    fun background(): CoroutineDispatcher = Dispatchers.Default
}
