/*
 * Decodes local image files on the calling thread and sets them on an ImageView, optionally
 * cropped to a circle. The callback variant runs the same load and reports its result from what
 * the view ends up showing.
 */
package imageloader

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.device2.ImageTransformation
import java.io.File

/**
 * Loads an image from a local path or file URI into the view. No network fetch happens here:
 * a remote or unreadable URL leaves the view empty.
 */
fun ImageView.loadImage(url: String?, transformations: List<ImageTransformation> = emptyList()) {
    val path = url?.removePrefix("file://") ?: return
    // decodeFile also gives null when the file is not a decodable image, and that case clears the
    // view as well.
    val bitmap = if (File(path).isFile) BitmapFactory.decodeFile(path) else null
    if (bitmap == null) {
        setImageDrawable(null)
        return
    }
    // Of the transformations, only CircleCrop changes the result here.
    if (ImageTransformation.CircleCrop in transformations) {
        setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true })
    } else {
        setImageBitmap(bitmap)
    }
}

/**
 * [loadImage] that tells [callback] how it went: an image read from a local path is a success,
 * anything else (a remote URL, which is not fetched here, or an unreadable file) an error.
 */
fun ImageView.loadImageWithOptions(url: String?, callback: app.imageloader.ImageCallback? = null) {
    callback?.setLoading(true)
    loadImage(url)
    callback?.setLoading(false)
    // The load is synchronous, so loading is already over and the view's drawable at this point
    // decides success or error.
    val image = drawable
    if (image != null) callback?.onSuccess(image) else callback?.onError(IllegalArgumentException("No local image at $url"))
}
