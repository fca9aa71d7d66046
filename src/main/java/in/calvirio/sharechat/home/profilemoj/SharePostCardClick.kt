/*
 * Click handler that ignores the clicked view and has the fragment share the post card using the
 * referral details given at construction.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.view.View
import app.model.BcpReferralDetails

class SharePostCardClick(
    private val fragment: ProfileFragmentMoj,
    private val referralDetails: BcpReferralDetails,
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.sharePostCard(referralDetails)
    }
}
