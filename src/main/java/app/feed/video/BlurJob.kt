/*
 * Blurs a bitmap to fill a feed item and shows it in an image view. The bitmap is centered on a
 * canvas of the item view's current width and height, then blurred with radius 25 in the caller's
 * context. Only the final assignment switches to the main dispatcher.
 */
package app.feed.video

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import i70.DispatcherProvider
import kotlinx.coroutines.withContext
import app.util7.recordCrash
import app.deeplink.BitmapUtil
import app.deeplink.RenderScriptBlur

class BlurJob(
    private val bitmap: Bitmap,
    private val holder: RecyclerView.ViewHolder,
    private val imageView: ImageView,
) {
    suspend fun run() {
        try {
            val bitmap = bitmap
            val view = holder.itemView
            val scaledBitmap =
                BitmapUtil.centerOnCanvas(bitmap, view.width, holder.itemView.height)
            val context = holder.itemView.context
            val blurredBitmap = RenderScriptBlur.blurBitmap(context, scaledBitmap, 25f)
            withContext(DispatcherProvider.mainDispatcher().plus(DispatcherProvider.contextProvider().exceptionHandler())) {
                imageView.setImageBitmap(blurredBitmap)
            }
        } catch (t: Throwable) {
            // Any failure is reported through recordCrash instead of reaching the caller.
            t.recordCrash(false)
        }
    }
}
