/*
 * Loads a notification image through the builder's image utility and returns either one bitmap or
 * an empty list. Failures are logged against the notification entity under the given source.
 */
package app.notification7

import android.graphics.Bitmap
import app.image.request.ImageRequest
import app.network3.ImageResult
import sharechat.library.cvo.NotificationEntity

class DefaultImageLoadCoroutine(
    private val loader: NotificationPayloadBuilder,
    private val request: ImageRequest,
    private val entity: NotificationEntity,
    private val errorSource: String,
    private val logTag: String,
) {

    suspend operator fun invoke(): List<Bitmap> {
        return when (val result = loader.imageUtil.fetchBitmap(request)) {
            is ImageResult.Success -> {
                // A success that carries a null bitmap also gives an empty list, and nothing is
                // logged for it.
                listOfNotNull(result.bitmap)
            }
            else -> {
                // For tag "T" and message "timeout" this builds "T: timeout ", with a trailing
                // space.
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
