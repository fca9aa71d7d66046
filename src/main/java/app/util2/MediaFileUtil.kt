/*
 * One helper that writes a bitmap to a file and returns a file URI for it.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/** Saves media the app makes on the device. */
object MediaFileUtil {
    /**
     * Saves the blurred frame of a post marked not interested as a JPEG at [path] (under the app's
     * cache folder when relative) and returns the file's URI.
     */
    fun saveNotInterestedBitmap(context: Context, bitmap: Bitmap, path: String): String {
        val file = File(path).let { if (it.isAbsolute) it else File(context.cacheDir, path) }
        // Missing folders are made first; an existing file at the path is overwritten.
        file.parentFile?.mkdirs()
        // Quality 90 of 100; use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file).toString()
    }
}
