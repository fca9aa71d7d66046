package app.favouritelist

/** The thumbnail chosen for a saved list on the thumbnail picker. */
data class ListThumbnailPayload(val thumbnailId: Long, val thumbnailUrl: String)
