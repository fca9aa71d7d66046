package `in`.calvirio.sharechat.videoplayer

import app.feed2.FeedPostItem
import app.lifecycle.PauseListener

/** The feed's one player: which post it holds and whether it plays. */
class PlaybackHolder : PauseListener {
    var post: FeedPostItem? = null
        private set
    var isPlaying = false
        private set

    fun prepare(post: FeedPostItem) {
        if (this.post !== post) {
            this.post = post
            isPlaying = false
        }
    }

    fun play(post: FeedPostItem) {
        prepare(post)
        resume()
    }

    fun resume() {
        isPlaying = post != null
    }

    fun pause() {
        isPlaying = false
    }

    override fun onPause() = pause()

    fun release() {
        isPlaying = false
        post = null
    }
}
