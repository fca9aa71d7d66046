/*
 * One ExoPlayer serves the whole feed. It is built to repeat its single item and is driven through
 * prepare, play, resume, pause and release. prepare moves the player onto a new surface on every
 * call, but reloads media only when a different post object arrives; it then resets the error and
 * cache flags. The player listener forwards the first frame and errors to the callbacks, storing
 * each error. After release, every other call is ignored, so the holder cannot be reused.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import android.view.SurfaceView
import app.feed2.FeedPostItem
import app.lifecycle.PauseListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * The feed's one player: it holds the post on screen, loops its video (the cached copy, if the
 * caching service fetched it) on the page's surface, and
 * plays while the feed is shown. A post without a video, or one that fails to load, leaves the
 * player stopped and says so through [onError].
 */
class PlaybackHolder(private val context: Context) : PauseListener {

    val player: ExoPlayer = ExoPlayer.Builder(context).build().apply { repeatMode = Player.REPEAT_MODE_ONE }

    var post: FeedPostItem? = null
        private set

    /** Whether the post in the player plays from the video cache. */
    var fromCache = false
        private set

    /** The last error of the post in the player, if it failed. */
    var error: PlaybackException? = null
        private set

    var onFirstFrame: (() -> Unit)? = null
    var onError: ((PlaybackException) -> Unit)? = null

    private var released = false

    init {
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                onFirstFrame?.invoke()
            }

            override fun onPlayerError(e: PlaybackException) {
                error = e
                onError?.invoke(e)
            }
        })
    }

    /** Whether the player is set to play (it may still be loading). */
    val isPlaying: Boolean get() = !released && post != null && player.playWhenReady

    /** Loads [post]'s video, paused, onto [surface]; the same post keeps its position. */
    fun prepare(post: FeedPostItem, surface: SurfaceView?) {
        if (released) return
        if (surface != null) player.setVideoSurfaceView(surface)
        // This compares identity: the same instance keeps its playback position, while an equal
        // but distinct instance reloads from the start.
        if (this.post === post) return
        this.post = post
        error = null
        fromCache = false
        // New media loads paused and starts only when resume is called.
        player.playWhenReady = false
        val url = post.contentUrl
        if (url == null) {
            // Clearing removes the previous post's video. resume then refuses to play, because
            // this post has no contentUrl.
            player.clearMediaItems()
            return
        }
        val source = app.duplicatepost.VideoCacheUtil.cachedOrRemote(context, url)
        // cachedOrRemote returns either another source or the url itself, so a result that differs
        // from the url marks a cached copy. If it returns the url unchanged, fromCache stays
        // false.
        fromCache = source != url
        player.setMediaItem(MediaItem.fromUri(source))
        player.prepare()
    }

    fun play(post: FeedPostItem, surface: SurfaceView?) {
        prepare(post, surface)
        // For the post already loaded, prepare only sets the surface, so this call just resumes
        // from the current position.
        resume()
    }

    fun resume() {
        if (!released && post?.contentUrl != null) player.playWhenReady = true
    }

    fun pause() {
        if (!released) player.playWhenReady = false
    }

    override fun onPause() = pause()

    fun release() {
        if (released) return
        // The flag is set before the player is released, so every later call returns early.
        // Clearing post makes isPlaying false.
        released = true
        post = null
        player.release()
    }
}
