package profile.actions

import app.feed2.FeedPostItem
import model.ActionType

/** An action offered on [item], of [type]. */
data class ActionItem(val type: ActionType, val item: FeedPostItem)
