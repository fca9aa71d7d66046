/*
 * Converts the preview's total duration into a base label and an optional overflow label for the
 * store, with the idle timeout as the split point.
 */
package app.videoeditor.duration

import android.text.format.DateUtils
import androidx.lifecycle.viewModelScope
import app.core.DispatcherHolder
import durationmodel.DurationState
import kotlin.math.max
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mvi.CoroutineLauncher
import mvi.StoreScope

class TotalDurationCollector internal constructor(
    private val viewModel: VideoDurationViewModel
) {

    /**
     * This returns immediately, and the launched job lives in viewModelScope.
     */
    suspend fun collect(
        collector: StoreScope<Unit, DurationState>
    ) {
        // Durations are milliseconds truncated to whole seconds. The timeout is read again on
        // every emission, so a changed limit takes effect from the next value.
        viewModel.previewUtil.durationState.asStateFlow()
            .onEach { currentDuration ->
                val current = currentDuration / 1000
                // Seconds by which the duration goes past the base limit
                val forwardUnits = max(
                    0L,
                    current - (viewModel.previewUtil.idleTimeoutMs / 1000)
                )
                // Example with a 60000 ms limit: 75500 ms gives 75 s, which is 15 over, so the
                // base is 01:00 and the extra is + 00:15.
                if (forwardUnits > 0) {
                    val baseDur = DateUtils.formatElapsedTime(
                        viewModel.previewUtil.idleTimeoutMs / 1000
                    )
                    val extra = "+ ${DateUtils.formatElapsedTime(forwardUnits)}"
                    CoroutineLauncher.send(
                        collector = collector,
                        action = DurationState.TotalDuration(
                            baseDuration = baseDur,
                            extraDuration = extra
                        )
                    )
                } else {
                    // At or under the limit, including exactly 60 s against 60000 ms, the whole
                    // duration becomes the base and the extra is empty.
                    CoroutineLauncher.send(
                        collector = collector,
                        action = DurationState.TotalDuration(
                            baseDuration = DateUtils.formatElapsedTime(current),
                            extraDuration = ""
                        )
                    )
                }
            }
            .flowOn(DispatcherHolder.getProvider().dispatcher())
            .launchIn(viewModel.viewModelScope)
    }
}
