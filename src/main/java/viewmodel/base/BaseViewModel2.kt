/*
 * Keeps a replaying event stream seeded with the start event, plus two nullable flows that
 * subclasses fill with loaded data and view state.
 */
package viewmodel.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the view models driven by a screen's events: the events sent (the first is [initialState]),
 * the data model loaded for the screen and the view state it shows.
 */
abstract class BaseViewModel2<E : Any, D : Any, V : Any>(handle: SavedStateHandle) : ViewModel() {
    @JvmField
    val savedStateHandle: SavedStateHandle = handle

    /** The event the screen starts with. */
    abstract fun initialState(): E

    /**
     * Built on first use. With a replay of one, a late collector still gets the latest event,
     * starting with initialState's, and 16 extra slots let tryEmit succeed without suspending.
     */
    val events: MutableSharedFlow<E> by lazy { MutableSharedFlow<E>(replay = 1, extraBufferCapacity = 16).also { it.tryEmit(initialState()) } }
    val dataModel = MutableStateFlow<D?>(null)
    val viewState = MutableStateFlow<V?>(null)

    fun sendEvent(event: E) {
        events.tryEmit(event)
    }
}
