/*
 * Tells the user an account is needed to follow, then opens the login screen in the fragment's
 * child fragment manager.
 */
package `in`.calvirio.sharechat.videoplayer

import `in`.calvirio.video.lite.R
import app.model.LoginNavigationData

internal fun VideoPlayerFragment.showSignUpScreenCoroutine(loginData: LoginNavigationData) {
    // Prefixes the referrer with VideoPlayer. An empty referrer gives "VideoPlayer"; "feed" gives
    // "VideoPlayer_feed".
    val data = loginData.copy(
            referrer = StringBuilder("VideoPlayer").append(
                if (loginData.referrer.isEmpty()) ""
                else StringBuilder().append('_').append(loginData.referrer).toString()
            ).toString()
    )
    showMessageRes(R.string.moj_need_account_to_follow)
    navigationUtils.get().launchNewLoginScreen(childFragmentManager, data, false)
}
