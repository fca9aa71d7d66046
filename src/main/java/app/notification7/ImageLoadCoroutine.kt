/*
 * Loads a notification image through the builder's image utility and wraps the result in a list.
 * Any result other than success is logged against the notification entity under the given source
 * and yields an empty list.
 */
package app.notification7

import android.graphics.Bitmap
import app.image.request.ImageRequest
import app.network3.ImageResult
import sharechat.library.cvo.NotificationEntity

class ImageLoadCoroutine(
    private val loader: NotificationPayloadBuilder,
    private val request: ImageRequest,
    private val entity: NotificationEntity,
    private val errorSource: String,
    private val logTag: String,
) {

    suspend operator fun invoke(): List<Bitmap> {
        return when (val result = loader.imageUtil.fetchBitmap(request)) {
            is ImageResult.Success -> {
                // The bitmap is not filtered, so a success always yields a one-element list.
                listOf(result.bitmap)
            }
            else -> {
                val errorInfo = logTag + ": " + ((result as? ImageResult.Error)?.throwable?.message
                    ?: "Error while loading image") + ' '
                loader.notificationEventsUtil.logError(
                    notificationEntity = entity,
                    source = errorSource,
                    errorInfo = errorInfo,
                )
                emptyList()
            }
        }
    }
}
