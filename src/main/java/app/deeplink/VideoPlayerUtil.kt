/*
 * Tracks players per post for pausing and clipping. Views register under a post id and are held
 * weakly, and pauseOtherPlayers checks each one against playingPostId. The visibility job feeds
 * every app visibility change to VideoVisibilityCoroutine. applyClippingAndPrepare sets a source
 * on a player, clipped when bounds are given, before preparing it.
 */
package app.deeplink

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The feed's players by post: the views that show them, the post playing, the posts kept playing
 * in the background, and the clipping of a post's loaded source.
 */
@Singleton
class VideoPlayerUtil @Inject constructor() {
    @JvmField
    val callbacksByPostId = ConcurrentHashMap<String, WeakReference<VideoPlayerView>>()

    @JvmField
    val keptPostIds: MutableSet<String?> = ConcurrentHashMap.newKeySet()

    @JvmField
    @Volatile
    var playingPostId: String? = null

    /** Holds the view of [postId]'s player, weakly. */
    fun register(postId: String, view: VideoPlayerView) {
        // A second register for the same post replaces the earlier view.
        callbacksByPostId[postId] = WeakReference(view)
    }

    /** Pauses the players of the other posts; with [includePlaying] the playing post's too. */
    fun pauseOtherPlayers(includePlaying: Boolean) {
        for ((postId, ref) in callbacksByPostId) {
            val view = ref.get() ?: continue
            // With includePlaying false and playingPostId null, every player is paused, because no
            // registered id equals null.
            if (includePlaying || postId != playingPostId) view.pausePlayback()
        }
    }

    /** Pauses the players when the app leaves the foreground, unless the playing post is kept. */
    @Suppress("UNCHECKED_CAST")
    fun changePlayerStateWithAppVisibilityChange(appVisible: Flow<Boolean>, scope: CoroutineScope): Job =
        appVisible
            .onEach { visible -> VideoVisibilityCoroutine(this, null).invoke(visible, null) }
            .catch { error ->
                val collector = this
                // catch receives upstream errors, including those thrown in onEach, and hands them
                // to VisibilityErrorHandler with a collector that re-emits downstream; collection
                // of visibility stops after such an error.
                VisibilityErrorHandler(null).invoke(object : by0.i_2<Boolean> {
                    override suspend fun emit(value: Boolean) = collector.emit(value)
                }, error, null)
            }
            .launchIn(scope)

    companion object {
        /** The flag VideoVisibilityCoroutine reads; no flag is set by default. */
        @JvmField
        var defaultFlag = 0

        /**
         * Prepares [player] with the loaded source, clipped to [startTime, endTime) in
         * [durationUnit] when either bound is given (a null end plays to the end of the source).
         */
        @JvmStatic
        fun applyClippingAndPrepare(
            startTime: Long?,
            endTime: Long?,
            player: xj.h1_2,
            util: VideoPlayerUtil,
            durationUnit: DurationUnit,
            mediaSource: el.u_2,
        ) {
            var source = mediaSource
            // With both bounds null, the source is passed on unwrapped.
            if (startTime != null || endTime != null) {
                // For example, start 2 and end 5 in SECONDS become 2,000,000 and 5,000,000; any
                // other unit multiplies by 1,000.
                val toUs = if (durationUnit == DurationUnit.SECONDS) 1_000_000L else 1_000L
                source = mediaSource.clip((startTime ?: 0L) * toUs, endTime?.let { it * toUs } ?: el.u_2.END_OF_SOURCE)
            }
            player.setMediaSource(source)
            player.prepare()
        }
    }
}
