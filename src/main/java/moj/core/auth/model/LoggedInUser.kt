/*
 * Describes the signed-in user with optional language, public profile and phone details;
 * JvmOverloads gives Java callers a constructor for each run of trailing defaults.
 */
package moj.core.auth.model

/** The signed-in user, as the app's analytics and requests name them. */
data class LoggedInUser @JvmOverloads constructor(
    val userId: String,
    val userLanguage: UserLanguage? = null,
    val verified: Boolean = false,
    val publicInfo: PublicInfo? = null,
    val countryCode: String? = null,
    val phoneNo: String? = null,
) {
    fun isVerified(): Boolean = verified

    /** The phone number with its country code in front, or empty when the user gave none. */
    fun getPhoneWithCountry(): String = phoneNo?.let { (countryCode ?: "") + it } ?: ""
}

/** A user's app language. */
data class UserLanguage(val englishName: String, val localeKey: String? = null)

/** What others see of a user: the profile picture's address. */
data class PublicInfo(val profileUrl: String?)
