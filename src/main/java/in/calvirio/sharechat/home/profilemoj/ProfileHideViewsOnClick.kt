/*
 * Handles a click by reporting it to the presenter, hiding the cheers text, icon and count, and
 * then handing a new ProfileViewersEntryCoroutine to launchContextSafeOnResume.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.view.View
import app.profile.ring.hideView
import app.util7.launchContextSafeOnResume

internal class ProfileHideViewsOnClick(private val fragment: ProfileFragmentMoj): Function1<View, kotlin.Unit> {
    override fun invoke(it: View) {
        fragment.presenter.onCheersClick()
        // If cheersBinding is null, nothing is hidden, but the presenter call and the launch still
        // happen.
        fragment.cheersBinding?.textCheers?.hideView()
        fragment.cheersBinding?.ivCheers?.hideView()
        fragment.cheersBinding?.textCheersCount?.hideView()

        launchContextSafeOnResume(fragment, ProfileViewersEntryCoroutine(fragment, null))
    }
}
