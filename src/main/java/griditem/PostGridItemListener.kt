/*
 * Declares what a post grid reports: a tap, a long press, a tile bound into view, and a preview
 * update.
 */
package griditem

import app.feed2.FeedPostItem

/** Told what happens to the tiles of a grid of posts. */
interface PostGridItemListener {
    fun onPostClicked(post: FeedPostItem)
    fun onPostLongPressed(post: FeedPostItem)
    fun onPostVisible(position: Int, postModel: FeedPostItem)
    fun onPostPreviewUpdated(isVideoLoop: Boolean?, postId: String?, postTitle: String?, desc: String?)
}
