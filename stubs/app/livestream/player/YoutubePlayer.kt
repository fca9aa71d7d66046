// Stand-in: the YouTube player's interface under a renamed name (an outside web player, not run
// here); it keeps where it was asked to seek.
package app.livestream.player

interface YoutubePlayer {
    fun seekTo(time: Float)
}
