/*
 * Debounces seeks into a dragging flag and forwards each seek to the overlay view model.
 * relaunchJob keeps one pending job in the shared ObjectRef, so each call restarts the settle
 * timer, and reportSeekDuration passes the current player values with the fixed label "SEEK".
 */
package app.livestream.miniplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.livestream.player.MiniPlayerAnchorState
import app.livestream.player.MiniPlayerLayoutState
import app.livestream.youtubeoverlay.YouTubeOverlayViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** How long after the last seek the controls count as still being dragged. */
const val SEEK_SETTLE_MILLIS = 1000L

/** Marks the player as dragged until no seek has followed for [SEEK_SETTLE_MILLIS]; the earlier mark's job is cancelled. */
fun relaunchJob(seekFlow: Ref.ObjectRef<Job?>, coroutineScope: CoroutineScope, isDragging: MutableState<Boolean>, playerState: State<String>) {
    // Cancelling the earlier job keeps it from clearing the flag early: seeks at 0 and 600 ms
    // leave isDragging true until 1600 ms.
    seekFlow.element?.cancel()
    isDragging.value = true
    seekFlow.element = coroutineScope.launch {
        delay(SEEK_SETTLE_MILLIS)
        // This runs only if no later call cancelled the job during the delay.
        isDragging.value = false
    }
}

/** Tells the overlay the position the user sought to, with the player's state at that moment. */
fun reportSeekDuration(
    titleState: MutableState<String?>,
    dragOffset: MutableState<Float>,
    mediaState: MutableState<MiniPlayerLayoutState>,
    sessionState: MutableState<MiniPlayerAnchorState>,
    bufferState: State<Int>,
    playbackState: State<String>,
    playerState: State<String>,
    playerProvider: () -> YouTubeOverlayViewModel2,
) = playerProvider().updatePlayerState(playerState.value, dragOffset.value, bufferState.value, "SEEK", playbackState.value)
