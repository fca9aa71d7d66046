/*
 * Turns the preview's playback state stream into Playing or Paused events for the duration store.
 */
package app.videoeditor.duration

import androidx.lifecycle.viewModelScope
import app.audio.Option
import app.core.DispatcherHolder
import durationmodel.DurationState
import durationmodel.Paused
import durationmodel.Playing
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mvi.CoroutineLauncher
import mvi.StoreScope

class PlayStateCollector internal constructor(
    private val viewModel: VideoDurationViewModel
) {

    /**
     * This returns right after launching, and collection keeps running in viewModelScope on the
     * provider's dispatcher until that scope ends.
     */
    suspend fun collect(
        collector: StoreScope<Unit, DurationState>
    ) {
        // Only Option.Second counts as playing; any other value is reported as Paused, so each
        // emission sends exactly one event.
        viewModel.previewUtil.playbackState.onEach { state ->
            if (state is Option.Second) {
                CoroutineLauncher.send(
                    collector = collector,
                    action = Playing
                )
            } else {
                CoroutineLauncher.send(
                    collector = collector,
                    action = Paused
                )
            }
        }
            .flowOn(DispatcherHolder.getProvider().dispatcher())
            .launchIn(viewModel.viewModelScope)
    }
}
