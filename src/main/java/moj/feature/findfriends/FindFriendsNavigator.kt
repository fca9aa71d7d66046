package moj.feature.findfriends

import android.content.Context
import android.content.Intent
import app.model.LoginNavigationData
import moj.feature.login.numberverify.NumberVerifyActivity

/** Find friends' way out: sign-in, and a suggested user's profile. */
class FindFriendsNavigator {
    /** The profile asked for last: the profile screen is not in the build yet, so the request is kept. */
    var requestedProfile: String? = null

    fun createLoginIntent(context: Context, data: LoginNavigationData): Intent =
        Intent(context, NumberVerifyActivity::class.java).putExtra("REFERRER", data.referrer).putExtra("SOURCE", data.componentId)

    fun navigateToProfile(context: Context, userId: String, referrer: String) {
        requestedProfile = userId
    }
}
