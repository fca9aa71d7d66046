/*
 * A RecyclerView adapter over a mutable list of feed posts, with a single VideoPostViewHolder
 * type. Each holder gets the callback and the ad data provider passed at construction. Posts are
 * appended or cleared with range notifications, and each bind reports the position and the holder
 * through onPageBound.
 */
package `in`.calvirio.sharechat.videoplayer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.video.VideoPostViewHolder
import app.feed2.FeedPostItem
import app.feed2.PostPayloadType

/** The feed's pages: one video post each, its author and caption over the video. */
class VideoFeedAdapter(
    private val callback: VideoPostViewHolder.Callback,
    private val adDataProvider: VideoPostViewHolder.AdDataProvider,
) : RecyclerView.Adapter<VideoPostViewHolder>() {

    val postModelList = mutableListOf<FeedPostItem>()

    /** Whether the feed holds no post and shows its zero state. */
    val isZeroStateBound: Boolean get() = postModelList.isEmpty()

    /** The user whose onboarding the feed's last page shows. */
    var onboardingUserId: String? = null

    /** Told when a page is bound, so the selected page shows it and the player moves onto its surface. */
    var onPageBound: ((position: Int, holder: VideoPostViewHolder) -> Unit)? = null

    fun addPosts(posts: List<FeedPostItem>) {
        // The range starts at the old size. With 10 posts, adding 5 notifies positions 10 to 14.
        val start = postModelList.size
        postModelList.addAll(posts)
        notifyItemRangeInserted(start, posts.size)
    }

    fun clear() {
        // The count is taken before clearing; read afterwards it would be 0 and notify nothing.
        val count = postModelList.size
        postModelList.clear()
        notifyItemRangeRemoved(0, count)
    }

    /** Rebinds the post's page with a partial update of [payload]. */
    fun updatePostPayload(post: FeedPostItem, payload: PostPayloadType) {
        // indexOf matches by equals and finds only the first match; a post no longer listed is
        // ignored.
        val index = postModelList.indexOf(post)
        if (index >= 0) notifyItemChanged(index, payload)
    }

    /**
     * A position out of range gives null rather than throwing.
     */
    fun getPostModel(position: Int): FeedPostItem? = postModelList.getOrNull(position)

    override fun getItemCount(): Int = postModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPostViewHolder =
        VideoPostViewHolder(VideoPostViewHolder.Binding.inflate(parent), callback, adDataProvider)

    override fun onBindViewHolder(holder: VideoPostViewHolder, position: Int) {
        holder.bind(postModelList[position])
        // The callback runs after bind, so it sees the holder already showing this post.
        onPageBound?.invoke(position, holder)
    }
}
