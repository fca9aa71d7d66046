package org.orbitmvi.orbit.syntax.simple

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

/** Stand-in for Orbit MVI's SimpleSyntax: what an intent sees, the state now and its container. */
open class SimpleSyntax<STATE, SIDE_EFFECT>(val containerContext: Container<STATE, SIDE_EFFECT>) {
    val state: STATE get() = containerContext.stateFlow.value
}

/** Stand-in for Orbit MVI's SimpleContext: the state a reducer starts from. */
class SimpleContext<STATE>(val state: STATE)

suspend fun <STATE, SIDE_EFFECT> SimpleSyntax<STATE, SIDE_EFFECT>.reduce(reducer: SimpleContext<STATE>.() -> STATE) {
    containerContext.reduce { SimpleContext(it).reducer() }
}

suspend fun <STATE, SIDE_EFFECT> SimpleSyntax<STATE, SIDE_EFFECT>.postSideEffect(sideEffect: SIDE_EFFECT) {
    containerContext.postSideEffect(sideEffect)
}

/** Runs [transformer] in the host's container; [registerIdling] only marks it for test idling. */
fun <STATE, SIDE_EFFECT> ContainerHost<STATE, SIDE_EFFECT>.intent(
    registerIdling: Boolean = true,
    transformer: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit,
): Job = container.orbit(transformer)
