package app.notinterested

import app.feed2.FeedPostItem
import app.model.ReasonsListItem

/** Where a post action was taken. */
enum class ActionSource { SHARE_BOTTOM_SHEET, LONG_PRESS }

/** The user wants no more posts like [post], for [reason]. */
data class NotInterestedAction(val reason: ReasonsListItem, val post: FeedPostItem)
