/*
 * source and referrer may be null; the ids are required, non-null strings.
 */
package social

/** Opens another user's link or a chat with them from the profile. */
interface SocialProfileListener {
    fun openLink(userId: String, source: String?, referrer: String?)
    fun openChat(participantId: String)
}
