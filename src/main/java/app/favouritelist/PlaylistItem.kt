package app.favouritelist

import sharechat.library.cvo.ListType

/** A favourites list as the profile's lists row shows it. */
data class PlaylistItem(
    val listId: String,
    val name: String?,
    val thumbnailUrl: String? = null,
    val postCount: Int = 0,
    val listType: ListType = ListType.PLAYLIST,
    val isMine: Boolean = false,
)
