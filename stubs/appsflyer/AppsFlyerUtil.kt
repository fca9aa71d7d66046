// Stand-in: the AppsFlyer attribution SDK's link generator (an outside service, not here). A
// referral link is the app's own deep link for the signed-in user; empty when no one is signed in.
package appsflyer

import moj.core.auth.AuthManager
import javax.inject.Inject

class AppsFlyerUtil @Inject constructor(private val authManager: AuthManager) {
    fun generateZalviZoLink(shortLink: Boolean, withReferrer: Boolean): String {
        val userId = authManager.getUserOrNull()?.userId ?: return ""
        return "calvirio://referral?user=$userId" + if (withReferrer) "&referrer=zalvizo" else ""
    }
}
