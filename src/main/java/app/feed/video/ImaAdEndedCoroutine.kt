/*
 * Restores a video post's normal state after an IMA ad ends, resetting the ad flag, container and
 * resize mode, and sending the callback an ad report.
 */
package app.feed.video

import ads.feed.AdCallback

class ImaAdEndedCoroutine(
    private val holder: VideoPostViewHolder,
    private val showAdContainer: Boolean,
) {
    suspend fun run() {
        holder.adShown = false
        holder.setAdContainerVisible(false, showAdContainer)
        // 4 = zoom, 1 = fixed width
        holder.playerView.resizeMode = if (holder.isSelected) 4 else 1
        (holder.callback as? AdCallback)?.onAdReport()
        // Playback views and tracking resume here only when the ad container stays hidden.
        if (!showAdContainer) {
            holder.updatePlaybackVisibility(true, true)
            holder.adDataProvider.trackingListener()?.setTrackingEnabled(
                holder.postData().postId() ?: "", true)
        }
        kotlinx.coroutines.delay(500L)
    }
}
