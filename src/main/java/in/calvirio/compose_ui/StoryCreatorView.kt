package `in`.calvirio.compose_ui

import app.feed2.FeedPostItem

/** A creator in the story viewer, with their stories once loaded. */
data class StoryCreatorView(
    val id: String?,
    val name: String? = null,
    val items: List<StoryItemView> = emptyList(),
    val loaded: Boolean = false,
)

/** One story: the post it shows. */
data class StoryItemView(val feedItem: FeedPostItem)
