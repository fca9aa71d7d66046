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
    val bitmap = if (File(path).isFile) BitmapFactory.decodeFile(path) else null
    if (bitmap == null) {
        setImageDrawable(null)
        return
    }
    if (ImageTransformation.CircleCrop in transformations) {
        setImageDrawable(RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true })
    } else {
        setImageBitmap(bitmap)
    }
}
