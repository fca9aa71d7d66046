/*
 * Keeps the status and its web action private behind getters; a null status makes getStatus return
 * null.
 */
package app.model

/** A creator programme's referral strip: its title and, once joined, its status with the page it opens. */
class BcpReferralDetails(val title: String?, private val referralStatus: Status?) {
    /** The referral's state and the web page its card opens. */
    class Status(private val webAction: Any?) {
        fun getWebAction(): Any? = webAction
    }

    fun getStatus(): Status? = referralStatus
}
