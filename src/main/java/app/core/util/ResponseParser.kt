/*
 * Makes a TagImage from a tag's image URL, or null when that URL is null or blank.
 */
package app.core.util

import app.visual.TagImage
import sharechat.library.cvo.TagSearch

object ResponseParser {
    /** The image of [tag], when it has one. */
    @JvmStatic
    fun toTagImage(tag: TagSearch): TagImage? = tag.tagImageUrl?.takeIf { it.isNotBlank() }?.let { TagImage(it) }
}
