/*
 * Keeps the audience's view of the host's YouTube overlay in one StateFlow. Player updates, a
 * picked video and show or hide calls each replace part of that state through update, which
 * retries on concurrent writes, so a field set by another call is not lost.
 * ShowOrHidePlayerCoroutine applies a show or hide call as a suspend job.
 */
package app.livestream.youtubeoverlay

import androidx.lifecycle.ViewModel
import app.livestream8.YouTubeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** The YouTube video a live stream's host plays over the stream, as the audience should see it. */
data class YouTubeOverlayState(
    val isVisible: Boolean = false,
    val title: String = "",
    val speed: Float = 1f,
    val position: Float = 0f,
    val buffer: Int = 0,
    val playerState: String = "",
    val playerStatus: String = "",
    val playbackState: String = "",
    val video: YouTubeItem? = null,
)

/** What the host's player was told: how long the host may buffer before the audience is told so. */
class YouTubePlayerCallback(val bufferLimitForHost: Long?)

/**
 * Holds the overlay state and the host player's callback. The picker reads state and writes to it
 * through pickVideo.
 */
class YouTubeOverlayViewModel2 : ViewModel() {
    private val mutableState = MutableStateFlow(YouTubeOverlayState())
    val state: StateFlow<YouTubeOverlayState> = mutableState
    /**
     * Set from outside; null until a callback is given.
     */
    var playerCallback: YouTubePlayerCallback? = null

    /**
     * Only the playback fields change. Visibility, title, speed and the picked video keep their
     * values.
     */
    fun updatePlayerState(playerState: String, position: Float, buffer: Int, playerStatus: String, playbackState: String) =
        mutableState.update {
            it.copy(playerState = playerState, position = position, buffer = buffer, playerStatus = playerStatus, playbackState = playbackState)
        }

    /** The host picked [video]: the overlay shows it from its start. */
    fun pickVideo(video: YouTubeItem) =
        mutableState.update { it.copy(video = video, isVisible = true, title = video.title, position = 0f) }

    /**
     * position comes in as an Int and is stored as a Float, so 42 becomes 42.0. video and buffer
     * are kept, so hiding the player keeps the picked video.
     */
    fun showOrHidePlayer(isVisible: Boolean, title: String, speed: Float, position: Int, playerState: String) =
        mutableState.update {
            it.copy(isVisible = isVisible, title = title, speed = speed, position = position.toFloat(), playerState = playerState)
        }
}

/** Shows or hides the overlay with the player's title, speed, position and state at that moment. */
class ShowOrHidePlayerCoroutine(
    private val snapshotViewModel: YouTubeOverlayViewModel2,
    private val playerState: String,
    private val isVisible: Boolean,
    private val speed: Float,
    private val position: Int,
    private val title: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Applies all the captured values in one showOrHidePlayer call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotViewModel.showOrHidePlayer(isVisible, title, speed, position, playerState)
    }
}
