package stories

/** A user's latest story as their profile previews it. */
data class StoryPreview(val storyId: String?, val thumbnailUrl: String?)
