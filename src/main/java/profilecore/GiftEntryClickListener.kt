/*
 * Click handler opening the in-app cheers recharge link from the clicked view's context; the link
 * is the same whatever creator is shown.
 */
package profilecore

import android.view.View
import app.profile.coroutines.openAppLink
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/**
 * The gift icon on another creator's profile ([kind] 0): gifts are bought with cheers, so the
 * wallet's cheers recharge opens.
 */
class GiftEntryClickListener(
    private val fragment: ProfileFragmentMoj,
    private val creatorId: String,
    private val referrer: String?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        openAppLink(view.context, "/wallet/cheers/recharge")
    }
}
