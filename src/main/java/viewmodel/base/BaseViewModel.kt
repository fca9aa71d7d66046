/*
 * Builds one store per view model on first use and exposes its state and side effects. The start
 * state resolves through initialState, then createInitialState, then getInitialState, so a
 * subclass overrides any one of the three. If it overrides none, building the store throws. The
 * store runs in the view model's scope, joined with the provider's background dispatcher when a
 * provider is given.
 */
package viewmodel.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import store.Container
import store.ContainerHost

/**
 * Base of the screens' view models: the saved state, the state a screen starts from, and the
 * store its intents run in (on the background dispatcher when a provider is given).
 */
abstract class BaseViewModel<S : Any, E : Any> @JvmOverloads constructor(
    handle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider? = null
) : ViewModel(), ContainerHost<S, E> {
    @JvmField
    val savedStateHandle: SavedStateHandle = handle

    /** The state the screen starts from; Java subclasses give it as [getInitialState]. */
    open fun initialState(): S = createInitialState()

    /** The state the screen starts from, as the Kotlin view models give it. */
    open fun createInitialState(): S = getInitialState()

    /**
     * Reached only when no subclass overrides any of the three start-state methods, so the first
     * read of container fails.
     */
    open fun getInitialState(): S = throw IllegalStateException("${javaClass.name} gives no initial state")

    /** Loads what the screen starts with, once, when its store is made (as the store's onCreate). */
    open fun loadInitialState() {}

    @Volatile
    private var created: Container<S, E>? = null

    /** One store a view model, whichever thread (the screen's, an intent's) asks first. */
    override val container: Container<S, E>
        get() = created ?: synchronized(this) {
            // Checked again under the lock, so two threads that both pass the volatile read still
            // build only one store.
            created ?: run {
                val scope = dispatcherProvider?.let { viewModelScope + it.background() } ?: viewModelScope
                Container<S, E>(scope, initialState()).also {
                    created = it
                    // Runs after created is set, so reading container inside loadInitialState
                    // returns this store instead of building a second one.
                    loadInitialState()
                }
            }
        }

    val state: StateFlow<S> get() = container.state

    fun stateFlow(): StateFlow<S> = container.state

    val sideEffect: Flow<E> get() = container.sideEffect
}
