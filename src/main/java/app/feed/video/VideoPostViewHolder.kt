package app.feed.video

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed2.FeedPostItem
import com.google.android.exoplayer2.ui.PlayerView
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch

/**
 * A video post of the feed: the player and its surface, the author and caption, the
 * not-interested overlay with the blurred last frame, the ad container and the login nudge.
 */
class VideoPostViewHolder(
    val binding2: Binding,
    val callback: Callback,
    val adDataProvider: AdDataProvider,
) : RecyclerView.ViewHolder(binding2.root) {

    /** What the post's actions ask of the feed. */
    interface Callback {
        fun followUser(userId: String, post: FeedPostItem)
        fun onProfileIconClicked(post: FeedPostItem)
        fun onGiftClicked(post: FeedPostItem, commentButtonY: Float)
        fun onLoginNudgeClicked(post: FeedPostItem)
    }

    /** Turns an ad post's impression tracking on and off. */
    fun interface AdTrackingListener {
        fun setTrackingEnabled(postId: String, enabled: Boolean)
    }

    /** The feed's ad data: its tracking listener, while an ad is tracked. */
    fun interface AdDataProvider {
        fun trackingListener(): AdTrackingListener?
    }

    class LoginNudge(val animatedView: View)

    class Binding(
        val root: ViewGroup,
        val playerView: PlayerView,
        val playbackControls: View,
        val adContainer: FrameLayout,
        val blurContainer: FrameLayout,
        val notInterestedImage: ImageView,
        val loginNudge: LoginNudge,
        val surface: SurfaceView,
        val author: TextView,
        val caption: TextView,
        val profileIcon: View,
        val gift: View,
    ) {
        companion object {
            fun inflate(parent: ViewGroup): Binding {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_video_post, parent, false) as ViewGroup
                return Binding(
                    root,
                    root.requireViewById<PlayerView>(R.id.player_view),
                    root.requireViewById<View>(R.id.playback_controls),
                    root.requireViewById<FrameLayout>(R.id.ad_container),
                    root.requireViewById<FrameLayout>(R.id.blur_container),
                    root.requireViewById<ImageView>(R.id.iv_not_interested),
                    LoginNudge(root.requireViewById<View>(R.id.login_nudge)),
                    root.requireViewById<SurfaceView>(R.id.video_surface),
                    root.requireViewById<TextView>(R.id.tv_author),
                    root.requireViewById<TextView>(R.id.tv_caption),
                    root.requireViewById<View>(R.id.iv_profile_icon),
                    root.requireViewById<View>(R.id.btn_gift),
                )
            }
        }
    }

    /** The bound post, and the blurred frame saved for it. */
    class PostData(val item: FeedPostItem) {
        var blurredThumbnailPath: String? = null

        fun postId(): String? = item.postId
    }

    val playerView: PlayerView get() = binding2.playerView
    val blurContainer: FrameLayout get() = binding2.blurContainer

    /** True while an ad plays in this post. */
    var adShown = false

    /** True while this post is the one on screen; its view shows it. */
    var isSelected = false
        set(value) {
            field = value
            itemView.isSelected = value
        }

    /** The post that marked not interested, once its overlay shows. */
    var notInterestedPost: FeedPostItem? = null
        private set

    private var data: PostData? = null

    init {
        binding2.profileIcon.setOnClickListener { data?.let { callback.onProfileIconClicked(it.item) } }
        binding2.gift.setOnClickListener { v -> data?.let { callback.onGiftClicked(it.item, v.y) } }
        binding2.loginNudge.animatedView.setOnClickListener { data?.let { callback.onLoginNudgeClicked(it.item) } }
    }

    /** Shows [item]: its author and caption over the video, no overlay. */
    fun bind(item: FeedPostItem) {
        binding2.author.text = item.user?.handleName?.let { "@$it" } ?: item.user?.userName ?: ""
        binding2.caption.text = item.post?.caption ?: ""
        data = PostData(item)
        notInterestedPost = null
        blurContainer.visibility = View.GONE
        binding2.loginNudge.animatedView.visibility = View.GONE
    }

    /** Shows the sign-in nudge, which after a second pulses [repeats] times more. */
    fun nudgeLogin(scope: kotlinx.coroutines.CoroutineScope, repeats: Int): kotlinx.coroutines.Job {
        val animation = android.view.animation.AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in_anim)
        animation.setAnimationListener(RepeatingAnimationListener(kotlin.jvm.internal.Ref.IntRef(), repeats, this, animation))
        binding2.loginNudge.animatedView.visibility = View.VISIBLE
        return scope.launch { LoginNudgeDelayCoroutine(this@VideoPostViewHolder, animation).run() }
    }

    fun postData(): PostData = data ?: throw IllegalStateException("No post bound")

    /** Shows [container] over the post with the blurred frame saved at [savedUri]. */
    fun showNotInterested(container: ViewGroup, savedUri: String?, post: FeedPostItem, fromUser: Boolean) {
        savedUri?.let {
            val bytes = java.io.File(Uri.parse(it).path ?: "").readBytes()
            binding2.notInterestedImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        container.visibility = View.VISIBLE
        notInterestedPost = post
    }

    /** The ad container shows while an ad plays or while it is to stay. */
    fun setAdContainerVisible(visible: Boolean, keep: Boolean) {
        binding2.adContainer.visibility = if (visible || keep) View.VISIBLE else View.GONE
    }

    /** Brings the post back to rest after a swipe moved it: animated, or at once. */
    fun animateSwipeOffset(animate: Boolean) {
        if (animate) binding2.root.animate().translationY(0f).setDuration(200) else binding2.root.translationY = 0f
    }

    fun updatePlaybackVisibility(visible: Boolean, animate: Boolean) {
        binding2.playbackControls.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible && animate) binding2.playbackControls.alpha = 1f
    }
}
