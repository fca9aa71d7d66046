// Stand-in: an MVI store (Orbit MVI's container, intents, reduce and side effects) under renamed
// names; Orbit is not served here. It hands on to kotlinx-coroutines: the state is a StateFlow,
// side effects go through a buffered channel, intents run in the host's scope.
package app.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/** Holds a screen's state and its one-shot side effects. */
class StoreContainer<S>(
    private val mutableState: MutableStateFlow<S>,
    private val scope: CoroutineScope,
    private val effects: Channel<Any> = Channel(Channel.BUFFERED),
) {
    constructor(initialState: S, scope: CoroutineScope) : this(MutableStateFlow(initialState), scope)

    val stateFlow: StateFlow<S> = mutableState
    val sideEffectFlow: Flow<Any> = effects.receiveAsFlow()

    fun intent(onMain: Boolean, block: suspend StoreScope<S>.() -> Unit): Job =
        scope.launch(if (onMain) Dispatchers.Main.immediate else EmptyCoroutineContext) { StoreScope(this@StoreContainer).block() }

    internal fun reduce(reducer: (ReducerScope<S>) -> S) = mutableState.update { reducer(ReducerScope(it)) }

    internal suspend fun post(effect: Any) = effects.send(effect)

    /** Posts [effect] without suspending; the channel is buffered. */
    fun postNow(effect: Any) {
        effects.trySend(effect)
    }
}

/** A view model that owns a [StoreContainer]. */
interface StoreHost<S> {
    val container: StoreContainer<S>
}

/** What an intent runs in: the current state, and the container it reduces and posts to. */
class StoreScope<S>(internal val container: StoreContainer<S>) {
    val state: S get() = container.stateFlow.value

    /** The state, as find friends' intents read it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> state(): T = state as T

    /** Replaces the state with what [reducer] makes of it. */
    suspend fun reduce(reducer: ReducerScope<S>.() -> S) = container.reduce(reducer)

    /** Posts a one-shot side effect. */
    suspend fun dispatch(effect: Any) = container.post(effect)
}

/** What a reducer sees: the state it reduces. */
class ReducerScope<S>(val state: S)

/**
 * registerIdling is ignored by launch and runOnMain; Orbit's intent registers the work with its
 * idling resource when it is true.
 */
object CoroutineLauncher {
    /** Runs [block] as an intent of [host]. */
    @JvmStatic
    fun <S> launch(host: StoreHost<S>, registerIdling: Boolean, block: suspend StoreScope<S>.() -> Unit): Job =
        host.container.intent(false, block)

    /** Runs [block] as an intent of [host] on the main thread. */
    @JvmStatic
    fun <S> runOnMain(host: StoreHost<S>, registerIdling: Boolean, block: suspend StoreScope<S>.() -> Unit): Job =
        host.container.intent(true, block)

    /** Replaces the state with what [reducer] makes of it. */
    @JvmStatic
    suspend fun <S> reduce(scope: StoreScope<S>, reducer: (ReducerScope<S>) -> S) = scope.container.reduce(reducer)

    /** Posts a one-shot side effect. */
    @JvmStatic
    suspend fun dispatch(scope: StoreScope<*>, effect: Any) = scope.container.post(effect)

    /** The same as [dispatch], under the name the profile views' intents call. */
    @JvmStatic
    suspend fun emit(scope: StoreScope<*>, effect: Any) = dispatch(scope, effect)
}

/** Replaces the state with what [reducer] makes of it (the member of the same name). */
suspend fun <S> StoreScope<S>.reduce(reducer: ReducerScope<S>.() -> S) = container.reduce(reducer)

/** Posts a one-shot side effect. */
suspend fun <S> StoreScope<S>.postSideEffect(effect: Any) = dispatch(effect)
