/*
 * Waits for a delay taken from the view model, then reports the player to it as "BUFFERING" with
 * the current player state, position, buffer and playback values.
 */
package app.livestream.miniplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.livestream.youtubeoverlay.YouTubeOverlayViewModel2
import kotlinx.coroutines.delay

class BufferingStateUpdater(
    private val viewModelProvider: () -> YouTubeOverlayViewModel2,
    private val bufferState: State<Int>,
    private val playerState: MutableState<String?>,
    private val positionState: MutableState<Float>,
    private val playbackState: State<String>,
) {
    suspend fun execute() {
        // Falls back to 5000 ms when there is no player callback or its limit is null.
        delay(viewModelProvider().playerCallback?.bufferLimitForHost ?: 5_000L)
        // Fetched again after the wait so the report goes to whichever view model the provider
        // returns at that time.
        val viewModel = viewModelProvider()
        viewModel.updatePlayerState(
            playerState = playerState.value.orEmpty(),
            position = positionState.value,
            buffer = bufferState.value,
            playerStatus = "BUFFERING",
            playbackState = playbackState.value,
        )
    }
}
