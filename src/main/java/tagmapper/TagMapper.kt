/*
 * Copies a TagEntity's name and image URL into a TagData; no other field is kept.
 */
package tagmapper

import sharechat.library.cvo.TagEntity

/** A tag's name and image, as a title shows them. */
data class TagData(val name: String, val imageUrl: String?)

fun toTagData(tag: TagEntity): TagData = TagData(tag.tagName, tag.tagImageUrl)
