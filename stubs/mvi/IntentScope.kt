// Stand-in: Orbit MVI's intent syntax and reduce under a renamed package (Orbit is not served
// here); the same as the org.orbitmvi.orbit stand-in's SimpleSyntax.
package mvi

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce as orbitReduce

typealias IntentScope<S, E> = SimpleSyntax<S, E>

suspend fun <S, E> IntentScope<S, E>.reduce(reducer: SimpleContext<S>.() -> S) = orbitReduce(reducer)
