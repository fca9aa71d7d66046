/*
 * Builds a SeekBackwardCallback over the caller's state holders and hands it to
 * detectLiveStreamTaps on the given pointer input scope, so taps there run the backward seek. The
 * collector keeps no state of its own; every field is passed through unchanged to the callback.
 */
package app.livestream.miniplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.livestream.player.MiniPlayerAnchorState
import app.livestream.player.MiniPlayerLayoutState
import app.livestream.player.YoutubePlayer
import app.livestream.viewmodel.detectLiveStreamTaps
import app.livestream.youtubeoverlay.YouTubeOverlayViewModel2
import app.livestream8.QueueMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SeekBackwardGestureCollector(
    private val scope: PointerInputScope,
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
) {
    suspend fun execute() {
        // A new callback is made on each execute call, but it wraps the same state objects.
        // Earlier and later callbacks therefore act on one shared offset and one job reference.
        val callback = SeekBackwardCallback(
            offsetState = offsetState,
            dragOffset = dragOffset,
            progressState = progressState,
            seekFlow = seekFlow,
            coroutineScope = coroutineScope,
            isDragging = isDragging,
            playerState = playerState,
            playerProvider = playerProvider,
            titleState = titleState,
            bufferState = bufferState,
            playbackState = playbackState,
            mediaState = mediaState,
            sessionState = sessionState,
        )
        // Suspends for as long as detectLiveStreamTaps does, with the callback as its first
        // argument and null as its second.
        scope.detectLiveStreamTaps(callback, null)
    }
}
