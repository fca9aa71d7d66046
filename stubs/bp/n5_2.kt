// Orbit MVI's container() factory under a minified name (Orbit is not served).
package bp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

object n5_2 {
    /** A container in [scope], its intents on the settings' dispatcher and error handler. */
    @JvmStatic
    fun <S, E> g(scope: CoroutineScope, initialState: S, settings: lw1.a_2.a_3, onCreate: Any?): lw1.a_2<S, E> {
        var intents = scope + settings.dispatcher
        settings.exceptionHandler?.let { intents += it }
        // onCreate is never run in this stub, while Orbit's container() runs it once for a new
        // container.
        return lw1.a_2(initialState, intents)
    }
}
