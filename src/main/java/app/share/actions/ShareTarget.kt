package app.share.actions

/** What a share or report action is about. */
sealed class ShareTarget {
    /** A creator's story. */
    data class Story(val storyId: String, val creatorId: String) : ShareTarget()
}
