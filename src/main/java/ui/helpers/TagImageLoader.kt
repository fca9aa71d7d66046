/*
 * Decodes a local image file, sizes it to a 20dp square, and passes the given name with that image
 * drawn in front of it to setText.
 */
package ui.helpers

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import java.io.File

/** A tag's name and the image shown before it. */
data class TagImageRequest(val name: String, val url: String)

/**
 * Puts a tag's image before its name. The image loader is not here: only an image on this device
 * (a path or file URI) is read; any other leaves the name as it is and calls nothing.
 */
object TagImageLoader {
    @JvmStatic
    fun load(context: Context, name: String, request: TagImageRequest, setText: (CharSequence) -> Unit) {
        val path = request.url.removePrefix("file://")
        // A null from decodeFile, as for an unreadable or non-image file, returns early just like
        // a missing file.
        val bitmap = (if (File(path).isFile) BitmapFactory.decodeFile(path) else null) ?: return
        // 20dp in pixels; at density 3 the icon is 60 by 60.
        val size = (20 * context.resources.displayMetrics.density).toInt()
        val drawable = BitmapDrawable(context.resources, bitmap).apply { setBounds(0, 0, size, size) }
        val text = SpannableStringBuilder(" ").append(name)
        // The leading space is a placeholder that the ImageSpan draws over, from index 0 to 1.
        text.setSpan(ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(text)
    }
}
