/*
 * Models the block sheet's outcomes as a sealed set, so a when over them must cover every case;
 * BlockStatusChanged pairs a user id with the new flag, and Error's message may be null.
 */
package app.profile.privacy

import app.model.LoginNavigationData

/** What the block sheet shows: nothing yet, a sign-in request, or the user's new block status. */
sealed class ProfilePrivacyState {
    object Empty : ProfilePrivacyState()
    data class RequiredLogin(val loginNavigationData: LoginNavigationData) : ProfilePrivacyState()
    data class BlockStatusChanged(val userId: String, val blocked: Boolean) : ProfilePrivacyState()
    data class Error(val message: String?) : ProfilePrivacyState()
}
