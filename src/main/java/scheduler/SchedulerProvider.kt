/*
 * Returns the main, IO and default coroutine dispatchers through open methods, so a subclass can
 * replace any of them.
 */
package scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/** The dispatchers that screens launch their work on. */
open class SchedulerProvider @Inject constructor() {
    open fun main(): CoroutineDispatcher = Dispatchers.Main
    open fun io(): CoroutineDispatcher = Dispatchers.IO
    open fun default(): CoroutineDispatcher = Dispatchers.Default
}
