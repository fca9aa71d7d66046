/*
 * Click handler for a recent gift tag that asks the holder's callback to follow the tag's user for
 * the post.
 */
package app.feed.video

import android.view.View
import app.feed2.FeedPostItem
import sharechat.library.cvo.RecentGiftTag

class RecentGiftTagClickHandler(
    private val tag: RecentGiftTag,
    private val holder: VideoPostViewHolder,
    private val post: FeedPostItem,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!tag.followedByMe) {
            holder.callback.followUser(tag.userId, post)
        }
    }
}
