/*
 * Two callback contracts: one the sheet's rows report taps to, and one the opening screen
 * implements to carry out what was chosen.
 */
package postactions

import app.notinterested.NotInterestedAction
import notinterested.PresentationType
import profile.actions.ActionItem

/** Told of the rows tapped in the post action sheet's list. */
interface ActionListener {
    fun onPostActionClicked(postAction: ActionItem)
    /**
     * isChecked is the switch's new value, which the adapter has already stored in the item.
     */
    fun onPostToggleOptionClicked(postAction: ActionItem, isChecked: Boolean)
    fun dismissSheet()
}

/** A screen that opened the post action sheet and carries out what was chosen in it. */
interface PostActionsListener {
    fun handleNotInterested(action: NotInterestedAction, presentationType: PresentationType)

    /** An action was done in the sheet; [dismissed] when the sheet closed with it. */
    fun onPostActionHandled(dismissed: Boolean)

    /** An action the sheet leaves to the screen (report...). */
    fun onPostActionRequested(postAction: ActionItem)
}
