package spanmapper

import tagmapper.TagData
import ui.helpers.TagImageRequest

/** The image to put before a tag's name; null when the tag has none. */
fun toImageSpanData(tag: TagData): TagImageRequest? = tag.imageUrl?.takeIf { it.isNotEmpty() }?.let { TagImageRequest(tag.name, it) }
