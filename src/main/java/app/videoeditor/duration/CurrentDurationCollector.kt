/*
 * Streams the preview's playback position to the duration store as formatted elapsed time.
 */
package app.videoeditor.duration

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import app.core.DispatcherHolder
import durationmodel.DurationState
import kotlin.math.max
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mvi.CoroutineLauncher
import mvi.StoreScope

class CurrentDurationCollector internal constructor(
    private val viewModel: VideoDurationViewModel
) {
    /**
     * This returns at once, because launchIn starts collection in viewModelScope and it runs until
     * that scope is cancelled.
     */
    suspend fun collect(
        collector: StoreScope<Unit, DurationState>
    ) {
        // currentTime is taken as milliseconds, clamped at zero and cut to whole seconds. For
        // example, 65400 becomes 65 and shows as 01:05, and a negative time shows 00:00.
        viewModel.previewUtil.uiState
            .onEach { timer ->
                CoroutineLauncher.send(
                    collector = collector,
                    action = DurationState.CurrentDuration(
                        DateUtils.formatElapsedTime(
                            max(0L, timer.currentTime.toLong()) / 1000
                        )
                    )
                )
            }
            .flowOn(DispatcherHolder.getProvider().dispatcher())
            .launchIn(viewModel.viewModelScope)
    }
}
