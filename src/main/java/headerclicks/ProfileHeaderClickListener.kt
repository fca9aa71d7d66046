/*
 * On a tap, asks the profile fragment for its user id and calls its showCover with it only when
 * one exists.
 */
package headerclicks

import android.view.View
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** The toolbar's share icon ([kind] 15): the share sheet of this profile. */
class ProfileHeaderClickListener(private val fragment: ProfileFragmentMoj, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.getProfileUserId()?.let { fragment.showCover(it) }
    }
}
