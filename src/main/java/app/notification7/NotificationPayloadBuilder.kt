/*
 * Notification support services. NotificationImageUtil fetches a bitmap synchronously by scheme
 * and reports it as an ImageResult. NotificationErrorLog keeps each error line in memory and also
 * logs it. StickyNotificationPayloadCreator holds image lists per notification and the carousel
 * interval. The error log and the sticky creator are singletons, so their list and map are shared
 * by everything that injects them.
 */
package app.notification7

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.image.request.ImageRequest
import app.logging.AppLogger
import app.network3.ImageResult
import experimentation.ExperimentationManager
import sharechat.library.cvo.NotificationEntity
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton

/** Loads a notification's images: local files and content uris from the device, http(s) from the network. */
class NotificationImageUtil @Inject constructor(private val context: android.content.Context) {
    /**
     * Blocks the calling thread on network or file I/O; exceptions are returned as
     * ImageResult.Error instead of being thrown.
     */
    fun fetchBitmap(request: ImageRequest): ImageResult = try {
        val uri = Uri.parse(request.url)
        val bitmap: Bitmap? = when (uri.scheme) {
            "http", "https" -> (URL(request.url).openConnection() as HttpURLConnection).run {
                // disconnect runs in finally, so the connection is released even when reading or
                // decoding throws.
                try { inputStream.use { BitmapFactory.decodeStream(it) } } finally { disconnect() }
            }
            "content", "file" -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            else -> java.io.File(request.url).inputStream().use { BitmapFactory.decodeStream(it) }
        }
        // A stream that isn't an image decodes to null, which is reported as an error naming the
        // url.
        if (bitmap != null) ImageResult.Success(bitmap) else ImageResult.Error(IllegalArgumentException("Not an image: " + request.url))
    } catch (e: Exception) {
        ImageResult.Error(e)
    }
}

/** Where notification errors go: the log, and the last ones kept for the notification screen. */
@Singleton
class NotificationErrorLog @Inject constructor() {
    /**
     * Writers lock this list itself, so a reader iterating it needs to hold the same lock.
     */
    val errors = mutableListOf<String>()

    fun logError(notificationEntity: NotificationEntity, source: String, errorInfo: String) {
        // e.g. source "render", notifId "42" and info "timeout" give "render [42] timeout".
        val line = source + " [" + notificationEntity.notifId + "] " + errorInfo
        synchronized(errors) { errors += line }
        AppLogger.logWithTag("NotificationError", line)
    }
}

/** What building a notification's payload needs: its images and where failures are logged. */
class NotificationPayloadBuilder @Inject constructor(
    val imageUtil: NotificationImageUtil,
    val notificationEventsUtil: NotificationErrorLog,
)

/** Reads the notification experiments. */
class NotificationExperimentRunner @Inject constructor(val experimentationManager: ExperimentationManager)

/**
 * The sticky notification's settings: how long each image shows, the images kept for each
 * notification, and whether it may be dismissed (persistent ones can't).
 */
@Singleton
class StickyNotificationPayloadCreator @Inject constructor() {
    /**
     * Defaults to five seconds between carousel images and may be changed at runtime.
     */
    var carouselIntervalMs: Long = 5000L
    private val imagesByNotif = mutableMapOf<String, List<String>>()

    fun getCarouselInterval(): Long = carouselIntervalMs

    fun setImages(notifId: String, images: List<String>) {
        // Replaces any earlier list stored for the same id.
        imagesByNotif[notifId] = images
    }

    /**
     * An id with no stored images gives an empty list.
     */
    fun createStickyPayload(entity: NotificationEntity): List<String> = imagesByNotif[entity.notifId].orEmpty()

    fun isStickyDismissEnabled(entity: NotificationEntity): Boolean = !entity.isPersistentNotification
}

/** The entity keeps its type as the server's text; that text is the event's type name. */
internal val String.typeName: String get() = this
