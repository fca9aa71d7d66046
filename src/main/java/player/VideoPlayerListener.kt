/*
 * Callback interface a player reports state, load results and errors through; none of its methods
 * has a default body, so implementers must handle all of them.
 */
package player

import media.VideoFormat
import playback.PlaybackError

/** What a video player tells the screen that plays it. */
interface VideoPlayerListener {
    fun onProgressChanged(progress: Float)
    fun onBufferingStarted()
    fun onPlayingChanged(isPlaying: Boolean)
    fun onBufferingEnded()
    fun onLoadingChanged(isLoading: Boolean)
    fun onDurationAvailable(durationMs: Long)
    fun onMuteChanged(isMuted: Boolean)
    fun onPlaybackEnded()
    fun onVideoLoaded(url: String, startMs: Long, endMs: Long, format: VideoFormat)
    fun onPositionChanged(positionMs: Long)
    fun onPlayerError(url: String, error: PlaybackError)
}
