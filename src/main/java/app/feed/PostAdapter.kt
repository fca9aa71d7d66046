/*
 * Gives post adapters lookup by post id over the base adapter's item list. The posts are the
 * base's items themselves, so getItemCount, lookups and setPost all work on one list.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.feed2.FeedPostItem

/** An adapter over a feed's posts, found by their ids; its [items] are the posts, which endless scrolling counts. */
abstract class PostAdapter<VH : RecyclerView.ViewHolder> : PostListAdapter<VH>(mutableListOf()) {
    /**
     * postModels is the same list object as items, so a change made through either one shows in
     * both and in getItemCount.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val postModels: MutableList<FeedPostItem> = items as MutableList<FeedPostItem>

    /** The place of the post [postId], or -1. */
    fun indexOfPost(postId: String?): Int = postModels.indexOfFirst { it.postId == postId }

    /**
     * A null postId matches a post whose postId is null. An unknown id gives index -1, which
     * getOrNull turns into null.
     */
    fun findPost(postId: String?): FeedPostItem? = postModels.getOrNull(indexOfPost(postId))

    /** Puts [post] at [position] and redraws it; a position outside the list changes nothing. */
    fun setPost(position: Int, post: FeedPostItem) {
        // For a list of 3 posts, positions 0 to 2 are replaced; 3 or -1 returns without a redraw.
        if (position !in postModels.indices) return
        postModels[position] = post
        notifyItemChanged(position)
    }
}
