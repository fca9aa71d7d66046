package moj.core.model

import app.model.ContentVideo

/** The player screen's container of loaded videos: the posts, which tab and post to start at, and from where. */
data class PlayerContainer(
    val posts: List<ContentVideo> = emptyList(),
    val selectedTab: Int = 0,
    val initialIndex: Int = 0,
    val lastSelectedPostId: String = "",
    val source: String = "",
)
