/*
 * Opens the creator card for the profile's user when the badge is tapped.
 */
package badgeclicks

import android.view.View
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** The creator badge in the toolbar ([kind] 14): the card of this creator and the badge. */
class ProfileBadgeClickListener(private val fragment: ProfileFragmentMoj, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Does nothing when the user isn't loaded or has no badge URL.
        val user = fragment.presenter.getUserEntity() ?: return
        val badgeUrl = user.badgeUrl ?: return
        fragment.showCreatorCard(badgeUrl, user.userName, user.handleName, user.randomBadgeName, true)
    }
}
