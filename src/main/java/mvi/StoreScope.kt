/*
 * Holds a screen's state in a StateFlow and its one-off effects in an unlimited channel. reduce
 * replaces the state with the reducer's result, and effects queue until a single collector of
 * sideEffects takes them. CoroutineLauncher forwards an effect to a store.
 */
package mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** A screen's store: its state [S] and the one-off effects [E] it sends, kept until taken. */
class StoreScope<S, E>(initialState: S) {
    private val mutableState = MutableStateFlow(initialState)
    /**
     * Unlimited capacity, so send never actually suspends; each effect goes to one collector, in
     * order.
     */
    private val effects = Channel<E>(Channel.UNLIMITED)

    val state: StateFlow<S> get() = mutableState

    fun sideEffects(): Flow<E> = effects.receiveAsFlow()

    /**
     * The reducer gets the current state and its result replaces it; an equal result emits
     * nothing, since a StateFlow skips equal values.
     */
    fun reduce(reducer: (S) -> S) {
        mutableState.value = reducer(mutableState.value)
    }

    suspend fun postSideEffect(effect: E) {
        effects.send(effect)
    }
}

/**
 * Its send only forwards to postSideEffect and adds nothing else.
 */
object CoroutineLauncher {
    /** Sends [action] as the store's next effect. */
    suspend fun <S, E> send(collector: StoreScope<S, E>, action: E) = collector.postSideEffect(action)
}
