/*
 * Starts a ShowOrHidePlayerCoroutine through CoroutineLauncher on the main dispatcher with
 * visibility set to false, then resets the dismiss state.
 */
package app.livestream.miniplayer

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutine.CoroutineLauncher
import app.livestream.youtubeoverlay.ShowOrHidePlayerCoroutine
import app.livestream.youtubeoverlay.YouTubeOverlayViewModel2

@OptIn(ExperimentalMaterialApi::class)
class ShowPlayerViewTask(
    private val playerProvider: () -> YouTubeOverlayViewModel2,
    private val sheetState: DismissState,
    private val titleState: MutableState<String?>,
    private val speedState: MutableState<Float>,
    private val positionState: State<Int>,
    private val playerStateValue: State<String>,
) {
    suspend fun execute() {
        val viewModel = playerProvider()
        // The state values are read once here, so the coroutine gets a snapshot of player state,
        // speed, position and title as they are at this call. A null title is sent as an empty
        // string.
        CoroutineLauncher.launch(
            viewModel = viewModel,
            useMainDispatcher = true,
            block = ShowOrHidePlayerCoroutine(
                snapshotViewModel = viewModel,
                playerState = playerStateValue.value,
                isVisible = false,
                speed = speedState.value,
                position = positionState.value,
                title = titleState.value.orEmpty(),
                completion = null,
            ),
        )
        // Runs after the launch call returns.
        sheetState.reset()
    }
}
