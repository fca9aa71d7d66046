/*
 * Fetches a bitmap on the IO dispatcher for notification views. Content and file uris are read
 * through the content resolver, and anything else is read as a network URL.
 */
package app.notification.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/** Loads a notification's images: from the app's files and content, or from their URL. */
class ImageViewUpdater(private val context: Context) {
    suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val uri = Uri.parse(url)
            // Any other scheme, or none, goes to URL, which throws for strings it can't parse;
            // runCatching turns that into null.
            val stream = if (uri.scheme == "content" || uri.scheme == "file") context.contentResolver.openInputStream(uri) else URL(url).openStream()
            // The result is null when the resolver gives no stream or the bytes don't decode as an
            // image.
            stream?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull()
    }
}
