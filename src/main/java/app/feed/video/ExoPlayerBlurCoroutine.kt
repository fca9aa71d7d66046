/*
 * Builds the blurred thumbnail for a video post's not-interested state and shows it. run centers
 * the bitmap on a canvas sized to the item view, blurs it with radius 7.5 and writes the result
 * through MediaFileUtil under path. Then, on the main dispatcher, it records the saved location on
 * the post data and shows the not-interested overlay in the blur container.
 */
package app.feed.video

import android.graphics.Bitmap
import app.util2.MediaFileUtil
import i70.DispatcherProvider
import kotlinx.coroutines.withContext
import app.feed2.FeedPostItem
import app.util7.recordCrash
import app.deeplink.BitmapUtil
import app.deeplink.RenderScriptBlur

class ExoPlayerBlurCoroutine(
    private val bitmap: Bitmap,
    private val holder: VideoPostViewHolder,
    private val path: String,
    private val post: FeedPostItem,
    private val flag: Boolean,
) {
    suspend fun run() {
        try {
            val bitmap = bitmap
            val view = holder.itemView
            val scaledBitmap =
                BitmapUtil.centerOnCanvas(bitmap, view.width, holder.itemView.height)
            val context = holder.itemView.context
            // Nothing to save when blurring gave no bitmap
            val blurredBitmap =
                RenderScriptBlur.blurBitmap(context, scaledBitmap, 7.5f) ?: return
            val context2 = holder.itemView.context
            val savedUri = MediaFileUtil.saveNotInterestedBitmap(
                context2,
                blurredBitmap,
                path)
            withContext(DispatcherProvider.mainDispatcher()
                .plus(DispatcherProvider.contextProvider().exceptionHandler())) {
                holder.postData().blurredThumbnailPath = savedUri
                holder.showNotInterested(
                    holder.blurContainer,
                    savedUri,
                    post,
                    flag)
            }
        } catch (t: Throwable) {
            // Failures while blurring, saving or updating the views are reported through
            // recordCrash and not rethrown.
            t.recordCrash(false)
        }
    }
}
