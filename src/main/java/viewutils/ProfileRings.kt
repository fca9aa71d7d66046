/*
 * Draws each ring as an oval GradientDrawable with only a stroke and sets it as the picture's
 * background, so clearing the background removes the ring. Live and story setup add their optional
 * extra views to the ConstraintLayout only while those views have no parent, so a repeated call
 * never adds a view twice. The story ring's width comes from a dp argument, with three dp as the
 * fallback.
 */
package viewutils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

// The rings around a profile picture: a live user's, and a story ring, brighter while unseen.

private const val LIVE_RING = 0xFFFF2D55.toInt()
private const val STORY_UNSEEN_RING = 0xFFFFB800.toInt()
private const val STORY_SEEN_RING = 0xFF8A8A8A.toInt()

private fun ring(color: Int, widthPx: Int) = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setStroke(widthPx, color)
}

/**
 * Density scales 3 dp to pixels and toInt truncates: at density 2.75 that is 8.25, giving 8 px.
 */
private fun ringWidth(view: View) = (3 * view.resources.displayMetrics.density).toInt()

/** Rings [picture] as live; the [coverImage] frame, when there is one, goes into the layout once. */
fun ConstraintLayout.setupLiveRing(picture: ImageView, liveOutLined: Boolean, coverImage: ImageView?) {
    picture.background = if (liveOutLined) ring(LIVE_RING, ringWidth(picture)) else null
    if (coverImage != null && coverImage.parent == null) addView(coverImage)
}

/** Takes the live ring off [picture]. */
fun removeLiveRing(root: ConstraintLayout, picture: ImageView) {
    picture.background = null
}

/** Takes the story upload icon out of the layout. */
fun removeStoryRing(root: ConstraintLayout) {
    // Walks from the last child down, so removing a view does not shift the indexes still to
    // visit.
    for (i in root.childCount - 1 downTo 0) {
        val child = root.getChildAt(i)
        if (child.id == `in`.calvirio.video.lite.R.id.on_story_icon) root.removeView(child)
    }
}

/**
 * Rings [picture] while the user has [activeStories], brighter while one is unseen; the upload
 * icon and the frame, when given, go into the layout once.
 */
fun setupStoryRing(
    root: ConstraintLayout,
    picture: ImageView,
    uploadStory: ImageView?,
    activeStories: List<String>?,
    storyUnseen: Boolean,
    ringWidthDp: Float,
    coverImage: ImageView?,
) {
    // A width of zero or less falls back to the three-dp default. For example, 2 dp at density 3
    // gives 6 px.
    val width = if (ringWidthDp > 0f) (ringWidthDp * picture.resources.displayMetrics.density).toInt() else ringWidth(picture)
    // Null and empty lists both clear the ring, whatever storyUnseen says.
    picture.background = if (activeStories.isNullOrEmpty()) null else ring(if (storyUnseen) STORY_UNSEEN_RING else STORY_SEEN_RING, width)
    if (uploadStory != null && uploadStory.parent == null) root.addView(uploadStory)
    if (coverImage != null && coverImage.parent == null) root.addView(coverImage)
}
