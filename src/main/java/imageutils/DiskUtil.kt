package imageutils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

object DiskUtil {
    /** Where media prepared for the video engine are kept. */
    fun getFfmpegCacheDir(context: Context): File = File(context.cacheDir, "ffmpeg").apply { mkdirs() }
}

object MediaTypeResolver {
    /** The media's MIME type: the content provider's, else the one its file extension names. */
    fun getMimeType(context: Context, uri: Uri): String? =
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase())
}
