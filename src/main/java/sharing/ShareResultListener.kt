/*
 * Handles the fragment result posted by the chat share bottom sheet and turns it into a
 * profile-link message to each picked user. It ignores results under other request keys, reads the
 * picked user ids from the bundle, passes them with the link from profileShareLink to the
 * fragment's navigation helper, then records the share through the fragment's presenter.
 */
package sharing

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.profile.coroutines.profileShareLink
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import moj.feature.chat.share.presentation.ui.ShareMessageBottomFragment
import sharechat.library.cvo.chat.MessageType
import shareinfo.PostPackageInfo

/**
 * The chat share sheet's answer for a profile ([kind] 1): the users picked there get the profile
 * of [userId] as a chat message; none picked sends nothing.
 */
class ShareResultListener(
    private val request: ShareMessageBottomFragment.ShareRequest,
    private val fragment: ProfileFragmentMoj,
    private val userId: String,
    private val packageInfo: PostPackageInfo,
    private val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // One fragment can receive results for several keys, so only this request's key is
        // handled.
        if (requestKey != request.requestKey) return
        // orEmpty turns a missing list into an empty one, so the check below treats it as no pick.
        val users = result.getStringArrayList(ShareMessageBottomFragment.KEY_USERS).orEmpty()
        if (users.isEmpty()) return
        fragment.mNavigationUtils.shareMessageToUsers(fragment.context, profileShareLink(userId), MessageType.MOJ_DEEPLINK.name, users)
        // Tracking runs only after a message was sent, so a sheet closed with no pick is not
        // counted.
        fragment.presenter.trackProfileShare()
    }
}
