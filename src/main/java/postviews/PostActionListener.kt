package postviews

import app.feed2.FeedPostItem

/** Told of a tap on a post of a feed, and asked to open the post at its place. */
interface PostActionListener {
    fun onPostClicked(position: Int, postModel: FeedPostItem)
    fun updatePostAt(position: Int, postModel: FeedPostItem)
}
