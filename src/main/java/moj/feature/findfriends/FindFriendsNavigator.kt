/*
 * Builds the ways out of find friends: an intent to NumberVerifyActivity carrying the login data's
 * referrer and component id, and a profile opened through NavigationUtils.openProfile.
 */
package moj.feature.findfriends

import android.content.Context
import android.content.Intent
import app.model.LoginNavigationData
import moj.feature.login.numberverify.NumberVerifyActivity

/** Find friends' way out: sign-in, and a suggested user's profile. */
class FindFriendsNavigator {
    /**
     * The caller launches this intent; FindFriendsActivity does so through its result launcher so
     * it can re-check login.
     */
    fun createLoginIntent(context: Context, data: LoginNavigationData): Intent =
        Intent(context, NumberVerifyActivity::class.java).putExtra("REFERRER", data.referrer).putExtra("SOURCE", data.componentId)

    fun navigateToProfile(context: Context, userId: String, referrer: String) {
        navigation2.NavigationUtils.openProfile(context, userId, referrer)
    }
}
