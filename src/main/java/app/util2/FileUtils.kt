/*
 * Forwards MIME type lookups to the shared resolver with the same arguments and result.
 */
package app.util2

import android.content.Context
import android.net.Uri
import imageutils.MediaTypeResolver

object FileUtils {
    /** The media's MIME type (from its provider or its extension), or null. */
    fun getMimeType(context: Context, uri: Uri): String? = MediaTypeResolver.getMimeType(context, uri)
}
