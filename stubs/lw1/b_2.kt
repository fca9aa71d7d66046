// Orbit MVI's ContainerHost and Container under minified names (Orbit is not served): they extend
// the org.orbitmvi stand-ins; a_2.a_3 is Container.Settings (the intents' dispatcher and error handler).
package lw1

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

interface b_2<S, E> : org.orbitmvi.orbit.ContainerHost<S, E> {
    override val container: a_2<S, E>
}

open class a_2<S, E>(initialState: S, scope: CoroutineScope) : org.orbitmvi.orbit.Container<S, E>(initialState, scope) {
    /** Settings: [dispatcher] and [exceptionHandler] run the intents; [flags] are the defaults mask. */
    class a_3(val dispatcher: CoroutineDispatcher, val exceptionHandler: CoroutineExceptionHandler?, val flags: Int)
}
