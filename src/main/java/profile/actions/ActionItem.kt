/*
 * Pairs an action type with its post; checked is mutable so the adapter can keep a switch's state
 * in the item.
 */
package profile.actions

import app.feed2.FeedPostItem
import model.ActionType

/** An action offered on [postItem], of [type]; a toggle stands at [checked]. */
data class ActionItem(@JvmField val type: ActionType, @JvmField val postItem: FeedPostItem, var checked: Boolean = false) {
    val item: FeedPostItem get() = postItem

    /** The name the action is logged under. */
    fun getActionName(): String = type.name.lowercase()
}
