/*
 * A callback that lets the player toggle a neighbouring screen's mini player and ads.
 */
package app.videoplayer.coroutines

/** A screen beside the video player, told to show or hide the mini player and the ads. */
interface VideoPlayerListener {
    fun setMiniPlayerVisible(shouldShow: Boolean)
    fun setAdsVisible(isVisible: Boolean)
}
