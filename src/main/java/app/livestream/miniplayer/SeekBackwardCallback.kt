/*
 * Handles a tap on the backward seek area. In live queue mode, each tap moves the shared drag
 * offset back by 10 and seeks the player there. It then calls relaunchJob and reportSeekDuration
 * with the same shared state. All state holders come from the caller, so changes show up wherever
 * those states are read.
 */
package app.livestream.miniplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.livestream.player.MiniPlayerAnchorState
import app.livestream.player.MiniPlayerLayoutState
import app.livestream.player.YoutubePlayer
import app.livestream.youtubeoverlay.YouTubeOverlayViewModel2
import app.livestream8.QueueMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SeekBackwardCallback(
    private val offsetState: MutableState<QueueMode>,
    private val dragOffset: MutableState<Float>,
    private val progressState: MutableState<YoutubePlayer?>,
    private val seekFlow: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val isDragging: MutableState<Boolean>,
    private val playerState: State<String>,
    private val playerProvider: () -> YouTubeOverlayViewModel2,
    private val titleState: MutableState<String?>,
    private val bufferState: State<Int>,
    private val playbackState: State<String>,
    private val mediaState: MutableState<MiniPlayerLayoutState>,
    private val sessionState: MutableState<MiniPlayerAnchorState>,
) : (Offset) -> Unit {
    /**
     * The tap position is not used; only the queue mode decides whether anything happens.
     */
    override fun invoke(offset: Offset) {
        if (offsetState.value is QueueMode.QueueModeLive) {
            // For example, an offset of 30 becomes 20, and no lower bound is applied here.
            dragOffset.value -= 10f
            // Runs after the update so the player gets the new offset; it is skipped when no
            // player is set.
            progressState.value?.seekTo(dragOffset.value)
            relaunchJob(seekFlow, coroutineScope, isDragging, playerState)
            reportSeekDuration(
                titleState = titleState,
                dragOffset = dragOffset,
                mediaState = mediaState,
                sessionState = sessionState,
                bufferState = bufferState,
                playbackState = playbackState,
                playerState = playerState,
                playerProvider = playerProvider,
            )
        }
    }
}
