package org.orbitmvi.orbit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Stand-in for Orbit MVI's container (its old `syntax.simple` API is not served here): the state,
 * the side effects kept until collected, and the intents run in [scope].
 */
open class Container<STATE, SIDE_EFFECT>(initialState: STATE, val scope: CoroutineScope) {
    private val state = MutableStateFlow(initialState)
    /**
     * Unbounded, so postSideEffect never waits here; Orbit MVI's default side-effect buffer is
     * bounded (Channel.BUFFERED).
     */
    private val sideEffects = Channel<SIDE_EFFECT>(Channel.UNLIMITED)

    val stateFlow: StateFlow<STATE> get() = state
    val sideEffectFlow: Flow<SIDE_EFFECT> = sideEffects.receiveAsFlow()

    fun orbit(transformer: suspend SimpleSyntax<STATE, SIDE_EFFECT>.() -> Unit): Job =
        scope.launch { SimpleSyntax(this@Container).transformer() }

    fun reduce(reducer: (STATE) -> STATE) = state.update(reducer)

    suspend fun postSideEffect(sideEffect: SIDE_EFFECT) = sideEffects.send(sideEffect)

    /** This container under the library's renamed names (app.store): the same state and side effects. */
    @Suppress("UNCHECKED_CAST")
    fun asStore(): app.store.StoreContainer<STATE> = app.store.StoreContainer(state, scope, sideEffects as Channel<Any>)
}

/** Stand-in for Orbit MVI's ContainerHost: a view model that owns a [Container]. */
interface ContainerHost<STATE, SIDE_EFFECT> {
    val container: Container<STATE, SIDE_EFFECT>
}

fun <STATE, SIDE_EFFECT> CoroutineScope.container(initialState: STATE): Container<STATE, SIDE_EFFECT> =
    Container(initialState, this)
