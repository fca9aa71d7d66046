/*
 * Receives a not-interested action picked in a sheet, together with the source it came from.
 */
package app.postaction.listener

import app.notinterested.ActionSource
import app.notinterested.NotInterestedAction

/** A screen that carries out an action taken on one of its posts in a sheet. */
interface PostActionsListener {
    fun handlePostAction(action: NotInterestedAction, source: ActionSource)
}
