/*
 * Plays a URL in a platform VideoView added on top of the activity's compose_page container,
 * keeping at most one player per page. The JvmName keeps the Java class name
 * FullScreenVideoPlayerKt.
 */
@file:JvmName("FullScreenVideoPlayerKt")

package `in`.calvirio.ecommerce.compose.common

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.runtime.Composer
import compose.runtime.ComposerImpl
import `in`.calvirio.sharechat.R

private const val FULL_SCREEN_VIDEO_TAG = "FullScreenVideoPlayer"

/** The media a full-screen player plays. */
fun buildMediaItem(url: String): Uri = Uri.parse(url)

/** A video over the whole composing screen's page, played with the platform's player from [startMs]. */
fun FullScreenVideoPlayer(
    modifier: Any?, mediaItem: Uri, startMs: Int, repeatMode: Int, autoPlay: Boolean, muted: Boolean, showControls: Boolean,
    onReady: Any?, onEnded: Any?, onError: Any?, composer: Composer, changed: Int, mask: Int,
) {
    // Without an activity or that container, the call returns and nothing plays.
    val activity = (composer as ComposerImpl).context as? Activity ?: return
    val page = activity.findViewById<ViewGroup>(R.id.compose_page) ?: return
    // The earlier player, found by its tag, is stopped and detached before the new one is added.
    page.findViewWithTag<VideoView>(FULL_SCREEN_VIDEO_TAG)?.let { old ->
        old.stopPlayback()
        (old.parent as? ViewGroup)?.removeView(old)
    }
    val video = VideoView(activity)
    video.tag = FULL_SCREEN_VIDEO_TAG
    video.setVideoURI(mediaItem)
    // The start offset is in milliseconds.
    video.seekTo(startMs)
    page.addView(video)
    video.start()
}
