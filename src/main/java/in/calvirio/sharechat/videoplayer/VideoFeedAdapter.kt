package `in`.calvirio.sharechat.videoplayer

import android.view.LayoutInflater
import android.view.View
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed2.FeedPostItem
import app.feed2.PostPayloadType
import `in`.calvirio.sharechat.R

/** The feed's pages: one post each, its author and caption over the video. */
class VideoFeedAdapter : RecyclerView.Adapter<VideoFeedAdapter.PostHolder>() {

    val postModelList = mutableListOf<FeedPostItem>()

    /** Whether the feed holds no post and shows its zero state. */
    val isZeroStateBound: Boolean get() = postModelList.isEmpty()

    /** The user whose onboarding the feed's last page shows. */
    var onboardingUserId: String? = null

    class PostHolder(view: View) : RecyclerView.ViewHolder(view) {
        val author: TextView = view.requireViewById(R.id.tv_author)
        val caption: TextView = view.requireViewById(R.id.tv_caption)
        val surface: SurfaceView = view.requireViewById(R.id.video_surface)
    }

    /** Told when a page is bound, so the player can move onto the selected page's surface. */
    var onPageBound: ((position: Int, surface: SurfaceView) -> Unit)? = null

    fun addPosts(posts: List<FeedPostItem>) {
        val start = postModelList.size
        postModelList.addAll(posts)
        notifyItemRangeInserted(start, posts.size)
    }

    /** Rebinds the post's page with a partial update of [payload]. */
    fun updatePostPayload(post: FeedPostItem, payload: PostPayloadType) {
        val index = postModelList.indexOf(post)
        if (index >= 0) notifyItemChanged(index, payload)
    }

    fun getPostModel(position: Int): FeedPostItem? = postModelList.getOrNull(position)

    override fun getItemCount(): Int = postModelList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder =
        PostHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_post, parent, false))

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        val item = postModelList[position]
        holder.author.text = item.user?.handleName?.let { "@$it" } ?: item.user?.userName ?: ""
        holder.caption.text = item.post?.caption ?: ""
        onPageBound?.invoke(position, holder.surface)
    }
}
