/*
 * Click handlers that act on a ProfileFragmentMoj, reading its state when the click happens rather
 * than when the handler is built.
 */
package profileactions

import android.view.View
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** The suggested profiles' arrow ([kind] 1): the suggestions open, or close when open. */
class ActionIconClickListener(private val kind: Int, private val fragment: ProfileFragmentMoj) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null binding or container counts as closed, so the click then opens the suggestions.
        val open = fragment.binding2?.container?.isShown != true
        fragment.setActionsEnabled(true, open, true)
    }
}

/** The toolbar's action icon ([kind] 2) on another user's profile: a message to that user. */
class InviteSlotJoinSource(private val kind: Int, private val fragment: ProfileFragmentMoj) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens while the profile user id is null.
        fragment.getProfileUserId()?.let { fragment.openChat(it) }
    }
}

/** The followers count: opens the list of this profile's followers, as its label does. */
class MutableBooleanState(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    override fun invoke(view: View) = fragment.setPinned(fragment.getProfileUserId(), true)
}
