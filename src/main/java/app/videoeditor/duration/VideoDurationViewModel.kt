/*
 * Connects the editor preview's clock to the duration bar. The player writes position, play state,
 * duration and readiness into PreviewUtil's state flows. The view model's collectors read them
 * into its store, and user actions run as separate tasks.
 */
package app.videoeditor.duration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.Option
import durationmodel.DurationState
import durationmodel.VideoDurationAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mvi.StoreScope

/** The editor preview's clock, written by its player: position, playback, duration and readiness. */
open class PreviewUtil(val idleTimeoutMs: Long) {
    data class Timer(val currentTime: Long)

    val uiState = MutableStateFlow(Timer(0L))
    val playbackState = MutableStateFlow<Option>(Option.First)
    val durationState = MutableStateFlow(0L)
    /**
     * A state flow skips a value equal to its current one, so repeated markReady calls notify
     * collectors once.
     */
    val ready = MutableStateFlow(false)

    fun markIdle() {
        ready.value = false
    }

    fun markReady() {
        ready.value = true
    }
}

/** The duration bar over the editor preview: its collectors turn the preview's clock into what the bar shows. */
class VideoDurationViewModel(val previewUtil: PreviewUtil) : ViewModel() {
    val store = StoreScope<Unit, DurationState>(Unit)

    init {
        // Started in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            CurrentDurationCollector(this@VideoDurationViewModel).collect(store)
            TotalDurationCollector(this@VideoDurationViewModel).collect(store)
            PlayStateCollector(this@VideoDurationViewModel).collect(store)
        }
    }

    fun onAction(action: VideoDurationAction) {
        // Each action gets its own coroutine, cancelled along with the view model.
        viewModelScope.launch { HandleIntentTask(action, this@VideoDurationViewModel).execute() }
    }
}
