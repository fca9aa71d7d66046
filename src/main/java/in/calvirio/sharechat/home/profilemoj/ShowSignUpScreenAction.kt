/*
 * Opens the full-screen login flow in the fragment's child fragment manager, with the referrer
 * prefixed by "Profile".
 */
package `in`.calvirio.sharechat.home.profilemoj

import app.model.LoginNavigationData

internal class ShowSignUpScreenAction(
    private val loginData: LoginNavigationData,
    private val fragment: ProfileFragmentMoj
) {
    fun invoke() {
        // An empty referrer gives "Profile", and "follow" gives "Profile_follow".
        val loginnavdata = loginData.copy(
            referrer = "Profile" + if (loginData.referrer.isEmpty()) "" else ("_" + loginData.referrer)
        )
        // This check uses the original referrer, not the prefixed copy, and the message is shown
        // before the login launch.
        if (loginData.referrer == "follow") {
            fragment.showMessageRes(`in`.calvirio.video.lite.R.string.moj_need_account_to_follow)
        }

        fragment.mNavigationUtils.launchNewLoginScreen(
            supportFragmentManager = fragment.childFragmentManager,
            loginData = loginnavdata,
            isBottomSheet = false
        )
    }
}
