/*
 * Hands out the main-thread dispatcher through two objects and builds a coroutine exception
 * handler that passes every uncaught throwable to recordCrash with false.
 */
package i70

import app.util7.recordCrash
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

/** The main dispatcher, and the handler that records what a coroutine on it throws. */
object DispatcherProvider {
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun contextProvider(): ContextProvider = ContextProvider

    object ContextProvider {
        /**
         * Such a handler sees only exceptions uncaught in root coroutines, so failures kept in an
         * async Deferred never reach it.
         */
        fun exceptionHandler(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, t -> t.recordCrash(false) }
    }
}

/** The dispatcher the profile's lifecycle work runs on. */
object Dispatcher {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
