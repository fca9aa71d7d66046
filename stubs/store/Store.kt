// Stand-in: the MVI store library (Orbit-like intent/reduce/postSideEffect) under a renamed
// package; it is not served here. A host keeps a state flow and a side-effect channel; an intent
// runs its block in the host's scope, reduce replaces the state, postSideEffect sends an effect.
package store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Container<S : Any, E : Any>(val scope: CoroutineScope, initialState: S) {
    internal val stateFlow = MutableStateFlow(initialState)
    internal val effects = Channel<E>(Channel.BUFFERED)
    val state: StateFlow<S> get() = stateFlow
    val sideEffect: Flow<E> get() = effects.receiveAsFlow()
}

interface ContainerHost<S : Any, E : Any> {
    val container: Container<S, E>
}

/** What an intent's block runs in; effects of any type may be posted through it. */
open class StoreScope(internal val post: suspend (Any) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    constructor(container: Container<*, *>) : this({ (container.effects as Channel<Any>).send(it) })
}

class IntentScope<S : Any, E : Any>(val container: Container<S, E>) : StoreScope(container) {
    val state: S get() = container.stateFlow.value
}

class ReduceScope<S : Any>(val state: S)

fun <S : Any, E : Any> ContainerHost<S, E>.intent(block: suspend IntentScope<S, E>.() -> Unit): Job =
    container.scope.launch { IntentScope(container).block() }

suspend fun <S : Any, E : Any> IntentScope<S, E>.reduce(reducer: ReduceScope<S>.() -> S) {
    container.stateFlow.update { ReduceScope(it).reducer() }
}

suspend fun StoreScope.postSideEffect(sideEffect: Any) {
    post(sideEffect)
}
