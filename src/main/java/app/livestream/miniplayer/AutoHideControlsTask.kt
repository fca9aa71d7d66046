/*
 * Shows the controls, waits three seconds, then hides them unless the playback mode is
 * "IMMERSIVE".
 */
package app.livestream.miniplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class AutoHideControlsTask(
    private val controlsVisible: MutableState<Boolean>,
    private val playbackMode: State<String>,
) {
    suspend fun execute() {
        controlsVisible.value = true
        delay(3_000)
        // The mode is read after the wait, so a switch made during it still counts.
        if (playbackMode.value != "IMMERSIVE") {
            controlsVisible.value = false
        }
    }
}
