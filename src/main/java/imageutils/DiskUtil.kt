/*
 * Manages the cache folder that holds FFmpeg input. It creates that folder, copies audio from a
 * URI into it on the I/O dispatcher, and resolves a media URI's MIME type.
 */
package imageutils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

object DiskUtil {
    /** Where media prepared for the video engine are kept. */
    fun getFfmpegCacheDir(context: Context): File = File(context.cacheDir, "ffmpeg").apply { mkdirs() }

    /** Copies the audio at [uri] into the FFmpeg cache; its path there. */
    suspend fun copyAudioFileToFfmpegCache(context: Context, uri: String, dispatchers: dispatchers.DispatcherProvider): String =
        kotlinx.coroutines.withContext(dispatchers.io) {
            val source = Uri.parse(uri)
            val dest = File(getFfmpegCacheDir(context), "audio_" + (source.lastPathSegment ?: "track").substringAfterLast('/'))
            // A null stream from the resolver throws at the !! assertion, so the caller must
            // handle that failure.
            context.contentResolver.openInputStream(source)!!.use { input -> dest.outputStream().use { input.copyTo(it) } }
            dest.absolutePath
        }
}

object MediaTypeResolver {
    /** The media's MIME type: the content provider's, else the one its file extension names. */
    fun getMimeType(context: Context, uri: Uri): String? =
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())
}
