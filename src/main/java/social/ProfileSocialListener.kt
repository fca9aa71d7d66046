/*
 * Implementers receive the raw handle or link string to open.
 */
package social

/** The profile's social links: an Instagram handle, or a link's call to action. */
interface ProfileSocialListener {
    fun openInstagramProfile(igHandle: String)
    fun onCtaClicked(link: String)
}
