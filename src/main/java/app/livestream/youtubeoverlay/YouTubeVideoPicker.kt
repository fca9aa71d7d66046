/*
 * Draws one row per video through YouTubeItemKt.YouTubeItem and marks the row whose video equals
 * the state's current video. Each row is wired to pickVideo.
 */
package app.livestream.youtubeoverlay

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livestream7.YouTubeItemKt
import app.livestream8.YouTubeItem

/**
 * The host's YouTube video picker over a live stream: a row for each of [videos], the one the overlay
 * shows marked; a tapped row hands its video back to the overlay, which shows it.
 */
fun YouTubeVideoPicker(videos: List<YouTubeItem>, viewModel: YouTubeOverlayViewModel2, composer: Composer) {
    // The state is read once per call. A row is marked only when its video equals this one, so no
    // row is marked while video is null.
    val showing = viewModel.state.value.video
    for (video in videos) {
        // Defaults bit 1: the row's modifier is left at its default.
        YouTubeItemKt.YouTubeItem(Modifier, video, video == showing, viewModel::pickVideo, composer, 0, 1)
    }
}
