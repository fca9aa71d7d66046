/*
 * Neither helper reads its url, so a null or empty url changes nothing; each just sets a drawable
 * resource on the view, the caller's placeholder when it is non-null and otherwise the shared
 * profile placeholder.
 */
package app.profile.ring

import android.widget.ImageView
import moj.core.ui.R

/** Profile pictures. The image loader is not here: a picture shows the profile placeholder and fetches nothing. */
object ImageLoaderUtils {
    @JvmStatic
    fun loadProfilePlaceholder(imageView: ImageView, url: String, placeholder: Int?) {
        imageView.setImageResource(placeholder ?: R.drawable.ic_profile_placeholder)
    }

    /** A row's picture: the placeholder (the profile one unless given), as nothing is fetched. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int?) {
        imageView.setImageResource(placeholder ?: R.drawable.ic_profile_placeholder)
    }
}
