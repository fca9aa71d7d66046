/*
 * Shows a tag's image by passing its title and image URL to TagImageLoader, which delivers the
 * resulting text through setText.
 */
package app.visual

import android.content.Context
import ui.helpers.TagImageLoader
import ui.helpers.TagImageRequest

/** A tag's image, by its URL. */
data class TagImage(val url: String)

/** Puts a tag's image before its [title], through the tag image loader. */
object TagImageHelper {
    @JvmStatic
    fun loadTagImage(context: Context, title: String, image: TagImage, setText: (CharSequence) -> Unit) =
        TagImageLoader.load(context, title, TagImageRequest(title, image.url), setText)
}
