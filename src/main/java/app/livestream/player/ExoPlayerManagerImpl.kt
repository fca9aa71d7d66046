/*
 * Holds a live player's mutable state: content state posted to a StateFlow, an error-code flow,
 * retry counters, and watch time per resolution. updateWatchDuration adds each session's elapsed
 * time into abrDurations, and getTrackLabel joins that map into one comma-separated string.
 */
package app.livestream.player

import android.os.Handler
import android.os.Looper
import android.util.Log
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import live.state.ContentState
import yj.k0_2

/** Which player reported the stats. */
enum class PlayerKind { EXO_PLAYER_MANAGER_IMPL }

/** The player's log. */
class PlayerLogger {
    fun d(tag: String, message: String) = Log.d(tag, message)
    fun e(tag: String, message: String) = Log.e(tag, message)
}

/** Whether the stream shows content, as the player last said. */
class ContentEventChannel {
    /**
     * Starts null until the first post; StateFlow drops a value equal to the current one, so a
     * repeated state is not emitted again.
     */
    private val mutableState = MutableStateFlow<ContentState?>(null)
    val state: StateFlow<ContentState?> = mutableState

    fun post(contentState: ContentState) {
        mutableState.value = contentState
    }
}

/** Told what a stream's metadata reports as an error. */
fun interface PlaybackCallback {
    fun onStreamError(message: String)
}

/** Time watched at one resolution, from [startMs]; [previousResolution] was shown before it. */
class VideoResDurationAnalytics(
    private val previousResolution: String? = null,
    val resolution: String? = null,
    val startMs: Long = System.currentTimeMillis(),
) {
    fun getCurrentTrackResolution(): String? = resolution
}

/**
 * The live stream's player state: playback errors (0 none, 1 no network, 2 renderer, 3 source or
 * unexpected, 4 remote), retries, and watch time per resolution for the ABR stats.
 */
class ExoPlayerManagerImpl(
    val coroutineScope: CoroutineScope,
    val dispatcherProvider: DispatcherProvider,
    val logger: PlayerLogger = PlayerLogger(),
) {
    val eventChannel = ContentEventChannel()
    /**
     * Starts at 0, the no-error code listed on the class.
     */
    val playbackState = MutableStateFlow(0)
    var playbackCallback: PlaybackCallback? = null
    var ready = false
    /**
     * Starts true and changes only through setMuted.
     */
    var muted = true
        private set

    /**
     * Bound to the main looper, so runnables posted here run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val retryRunnable = Runnable { retrying = true }
    var retrying = false
    var pendingRetries = 0
    var retryCount = 0

    /**
     * Starts as a session with no resolution, timed from the manager's construction.
     */
    var abrSession = VideoResDurationAnalytics()
    /**
     * LinkedHashMap keeps first-insertion order, which getTrackLabel follows; an empty map gives
     * an empty label.
     */
    val abrDurations = LinkedHashMap<String, Long>()

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    /** Adds the time since [session] started to its resolution's total. */
    fun updateWatchDuration(session: VideoResDurationAnalytics) {
        // A session without a resolution adds nothing. E.g. 1280x720 holding 2000, with a session
        // started at 1000 and the clock at 5000, becomes 6000.
        val resolution = session.resolution ?: return
        abrDurations[resolution] = (abrDurations[resolution] ?: 0L) + (System.currentTimeMillis() - session.startMs)
    }

    /** The watch time per resolution, as "1280x720:4000,640x360:1500". */
    fun getTrackLabel(stats: k0_2, kind: PlayerKind): String =
        abrDurations.entries.joinToString(",") { "${it.key}:${it.value}" }
}
