/*
 * A single callback whose arguments may all be null.
 */
package share

/** Told when a shared post asks for its comments. */
interface ShareListener {
    fun onCommentAction(openComments: Boolean?, source: String?, commentIdBundle: String?, commentLikeMeta: String?)
}
