/*
 * Defines the contract a hosted feed uses to read its host's details and stop its refresh.
 */
package feed

/** What a feed inside a screen asks of the screen that holds it. */
interface ParentFeedCallback {
    fun getFeedSourceName(): String
    fun getProfileUserId(): String?
    fun getOnDismissCallback(): (() -> Unit)?
    fun stopRefreshing()
}
