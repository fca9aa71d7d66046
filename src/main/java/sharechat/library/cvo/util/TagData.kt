/*
 * Pairs a post's tag id and name; a post with no tag id gives null.
 */
package sharechat.library.cvo.util

import sharechat.library.cvo.PostEntity

/** The tag a post was posted under. */
data class TagData(val tagId: String, val tagName: String?)

fun PostEntity.getTagData(): TagData? = tagId?.let { TagData(it, tagName) }
