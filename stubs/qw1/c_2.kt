// Orbit MVI's simple syntax under minified names (Orbit is not served): c_2.a is intent, b
// postSideEffect and c reduce; b_2 is the syntax an intent runs with, a() its state now.
package qw1

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class b_2<S, E>(container: lw1.a_2<S, E>) : SimpleSyntax<S, E>(container) {
    fun a(): S = state
}

object c_2 {
    /**
     * registerIdling is ignored here; Orbit's intent uses it for idling-resource registration.
     */
    @JvmStatic
    fun <S, E> a(host: lw1.b_2<S, E>, registerIdling: Boolean, transformer: suspend b_2<S, E>.() -> Unit): Job =
        host.container.let { container -> container.scope.launch { b_2(container).transformer() } }

    @JvmStatic
    suspend fun <S, E> b(syntax: b_2<S, E>, sideEffect: E) = syntax.containerContext.postSideEffect(sideEffect)

    @JvmStatic
    suspend fun <S, E> c(syntax: b_2<S, E>, reducer: SimpleContext<S>.() -> S) =
        syntax.containerContext.reduce { SimpleContext(it).reducer() }
}
