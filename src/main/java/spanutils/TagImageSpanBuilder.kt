/*
 * Builds a spannable with a tag image before the text, by handing the work to TagImageLoader.
 */
package spanutils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import ui.helpers.TagImageLoader
import ui.helpers.TagImageRequest

/** Puts tags' images before a text. */
object TagImageSpanBuilder {
    /** [text] with the first image of [images] before it; null when none could be read. */
    fun build(context: Context, text: SpannableString, images: List<TagImageRequest>): SpannableStringBuilder? {
        var built: SpannableStringBuilder? = null
        // Only the first request is used. built is set only if the loader calls back before load
        // returns, so a load that finishes later leaves the result null.
        images.firstOrNull()?.let { TagImageLoader.load(context, text.toString(), it) { span -> built = SpannableStringBuilder(span) } }
        return built
    }
}
