/*
 * One required callback; updatePostAt has an empty default body, so implementers may leave it out.
 */
package postviews

import app.feed2.FeedPostItem

/** Told of a tap on a post of a feed, and asked to open the post at its place. */
interface PostActionListener {
    fun onPostClicked(position: Int, postModel: FeedPostItem)
    /** Opens the post; a list that opens its posts on the tap itself does nothing more. */
    fun updatePostAt(position: Int, postModel: FeedPostItem) {}
}
