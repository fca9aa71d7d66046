/*
 * Binds one video post of a feed to its views and routes its taps to the feed's Callback.
 * Binding.inflate looks up every child view once from the item layout. The init block wires taps
 * that read the currently bound PostData, so they act on the latest post. bind resets all per-post
 * state (overlay, nudge, lens chip, gift tag, replay plate, ad container), because a recycled
 * holder still shows the previous post. The feed drives the rest: selection, the not-interested
 * overlay, the ad container, the swipe offset and the playback controls.
 */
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
        /**
         * commentButtonY receives the gift button's y in its parent, as the init block passes v.y.
         */
        fun onGiftClicked(post: FeedPostItem, commentButtonY: Float)
        fun onLoginNudgeClicked(post: FeedPostItem)
        fun onLensClicked(post: FeedPostItem, lenses: List<sharechat.library.cvo.SnapLens>)
        fun onAdClicked(ad: ads.feed.AdData)
        fun onAdOptOutClicked(ad: ads.feed.AdData)
    }

    /** Turns an ad post's impression tracking on and off. */
    fun interface AdTrackingListener {
        fun setTrackingEnabled(postId: String, enabled: Boolean)
    }

    /** The feed's ad data: its tracking listener, while an ad is tracked. */
    fun interface AdDataProvider {
        fun trackingListener(): AdTrackingListener?
    }

    /**
     * Wraps the nudge's animated view. bind hides it and nudgeLogin shows it.
     */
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
        val lens: app.ui.binding2.CreateVideoLensBinding,
        val recentGiftTag: TextView,
        val replayPlate: app.ui.binding2.ReplayPlateState,
        val adCta: View,
        val adOptOut: View,
    ) {
        companion object {
            /**
             * Inflates without attaching to parent, as a RecyclerView item needs. requireViewById
             * throws for a missing id, so a layout that lacks a view fails on the first inflate.
             */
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
                    app.ui.binding2.CreateVideoLensBinding(root.requireViewById(R.id.create_video_lens), root.requireViewById(R.id.tv_use_lens)),
                    root.requireViewById(R.id.tv_recent_gift_tag),
                    app.ui.binding2.ReplayPlateState(root.requireViewById(R.id.replay_plate), root.requireViewById(R.id.tv_replay_plate),
                        root.requireViewById(R.id.btn_not_sure), root.requireViewById(R.id.yes_cta_layout), root.requireViewById(R.id.like_success_lottie)),
                    root.requireViewById(R.id.btn_ad_cta),
                    root.requireViewById(R.id.btn_ad_opt_out),
                )
            }
        }
    }

    /** The bound post, and the blurred frame saved for it. */
    class PostData(val item: FeedPostItem) {
        /**
         * Starts null on every bind, because bind makes a new PostData.
         */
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
            // Copies the flag onto itemView, so any view state that depends on the selected state
            // follows it.
            field = value
            itemView.isSelected = value
        }

    /** The post that marked not interested, once its overlay shows. */
    var notInterestedPost: FeedPostItem? = null
        /**
         * Only showNotInterested sets it, and bind clears it.
         */
        private set

    /**
     * Null until the first bind. Until then postData throws and the tap listeners do nothing.
     */
    private var data: PostData? = null

    init {
        // These listeners are set once and look up data when tapped, so a rebind needs no new
        // listeners.
        binding2.profileIcon.setOnClickListener { data?.let { callback.onProfileIconClicked(it.item) } }
        binding2.gift.setOnClickListener { v -> data?.let { callback.onGiftClicked(it.item, v.y) } }
        binding2.loginNudge.animatedView.setOnClickListener { data?.let { callback.onLoginNudgeClicked(it.item) } }
    }

    /** Shows [item]: its author and caption over the video, no overlay, and what the post carries. */
    fun bind(item: FeedPostItem) {
        // Uses the handle with an @ prefix first, then the user name, then empty text. For
        // example, handle "abc" shows "@abc".
        binding2.author.text = item.user?.handleName?.let { "@$it" } ?: item.user?.userName ?: ""
        binding2.caption.text = item.post?.caption ?: ""
        data = PostData(item)
        // A recycled holder may still show the previous post's overlay or nudge, so both are
        // hidden and the overlay's post is cleared on every bind.
        notInterestedPost = null
        blurContainer.visibility = View.GONE
        binding2.loginNudge.animatedView.visibility = View.GONE
        bindLens(item)
        val tag = item.recentGiftTag
        binding2.recentGiftTag.visibility = if (tag != null) View.VISIBLE else View.GONE
        // A null listener clears the handler for a post without a tag, so a reused view keeps no
        // earlier post's handler.
        binding2.recentGiftTag.setOnClickListener(tag?.let { View.OnClickListener(RecentGiftTagClickHandler(it, this, item)) })
        bindReplayPlate(item)
        // An ad post shows its CTA, which opens the ad, and its menu, the ad opt-out.
        val ad = item.adData
        // keep is false, so the container shows only for an ad post.
        setAdContainerVisible(ad != null, false)
        // Both listeners capture this bind's ad, and both are cleared for a post without one.
        binding2.adCta.setOnClickListener(ad?.let { View.OnClickListener { callback.onAdClicked(ad) } })
        binding2.adOptOut.setOnClickListener(ad?.let { View.OnClickListener { callback.onAdOptOutClicked(ad) } })
    }

    /** A post made with lenses shows the use-lens chip, whose label shows as it fades in; a tap lists the lenses. */
    private fun bindLens(item: FeedPostItem) {
        val chip = binding2.lens
        // Stops a fade still running from the previous post before the chip is reset.
        chip.root.animate().cancel()
        // The label is hidden at the start of every bind, whatever the previous post left.
        chip.tvUseLens.visibility = View.GONE
        // An empty list counts as no lenses: no chip and no listener.
        val lenses = item.snapLenses?.takeIf { it.isNotEmpty() }
        if (lenses == null) {
            chip.root.visibility = View.GONE
            chip.root.setOnClickListener(null)
            return
        }
        chip.root.visibility = View.VISIBLE
        // The chip starts fully transparent and fades to full opacity over 300 ms.
        chip.root.alpha = 0f
        chip.root.animate().alpha(1f).setDuration(300).setListener(UseLensAnimatorListener(chip))
        // The tap hands over the non-empty list captured here.
        chip.root.setOnClickListener { callback.onLensClicked(item, lenses) }
    }

    /** A post with a like config asks whether the viewer liked it: yes plays the like's success, not sure closes the plate. */
    private fun bindReplayPlate(item: FeedPostItem) {
        val plate = binding2.replayPlate
        val config = item.likeFeedbackConfig
        // The plate shows only when the post has a config. The rest of the reset runs either way,
        // so a reused plate starts with its default text, both buttons visible, the yes button at
        // scale 1 and the success animation hidden.
        plate.root.visibility = if (config != null) View.VISIBLE else View.GONE
        plate.text.setText(R.string.liked_the_video)
        plate.notSureCta.visibility = View.VISIBLE
        plate.yesCtaLayout.visibility = View.VISIBLE
        plate.yesCtaLayout.scaleX = 1f
        plate.yesCtaLayout.scaleY = 1f
        plate.likeSuccessLottie.visibility = View.GONE
        plate.notSureCta.setOnClickListener(config?.let { View.OnClickListener { LikeViewLambda(this, plate)() } })
        plate.yesCtaLayout.setOnClickListener(config?.let {
            // Yes grows the button to 1.1 times its size over 150 ms. LikeSuccessAnimatorListener
            // gets the config, the plate and this holder for the steps that follow.
            View.OnClickListener { v -> v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(150).setListener(LikeSuccessAnimatorListener(it, plate, this)) }
        })
    }

    /** Shows the sign-in nudge, which after a second pulses [repeats] times more. */
    fun nudgeLogin(scope: kotlinx.coroutines.CoroutineScope, repeats: Int): kotlinx.coroutines.Job {
        // The fade-in animation is loaded fresh on every call. Its listener gets a new counter
        // starting at 0, the repeat count, this holder and the animation itself.
        val animation = android.view.animation.AnimationUtils.loadAnimation(itemView.context, R.anim.fade_in_anim)
        animation.setAnimationListener(RepeatingAnimationListener(kotlin.jvm.internal.Ref.IntRef(), repeats, this, animation))
        // The nudge becomes visible at once. The returned job runs in scope, so cancelling the job
        // or the scope stops the delayed part.
        binding2.loginNudge.animatedView.visibility = View.VISIBLE
        return scope.launch { LoginNudgeDelayCoroutine(this@VideoPostViewHolder, animation).run() }
    }

    /**
     * Call only after bind; before it, this throws IllegalStateException.
     */
    fun postData(): PostData = data ?: throw IllegalStateException("No post bound")

    /** Shows [container] over the post with the blurred frame saved at [savedUri]. */
    fun showNotInterested(container: ViewGroup, savedUri: String?, post: FeedPostItem, fromUser: Boolean) {
        // A null savedUri leaves whatever image the view already held. Otherwise the whole file at
        // the URI's path is read and decoded. If that read throws, the overlay is not shown and
        // notInterestedPost is not set.
        savedUri?.let {
            val bytes = java.io.File(Uri.parse(it).path ?: "").readBytes()
            binding2.notInterestedImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        container.visibility = View.VISIBLE
        // Set last, so notInterestedPost is non-null only once the overlay is visible.
        notInterestedPost = post
    }

    /** The ad container shows while an ad plays or while it is to stay. */
    fun setAdContainerVisible(visible: Boolean, keep: Boolean) {
        // For example, visible false with keep true still shows the container. Only both false
        // hides it.
        binding2.adContainer.visibility = if (visible || keep) View.VISIBLE else View.GONE
    }

    /** Brings the post back to rest after a swipe moved it: animated, or at once. */
    fun animateSwipeOffset(animate: Boolean) {
        // Rest position is translationY 0. The animated path takes 200 ms.
        if (animate) binding2.root.animate().translationY(0f).setDuration(200) else binding2.root.translationY = 0f
    }

    fun updatePlaybackVisibility(visible: Boolean, animate: Boolean) {
        binding2.playbackControls.visibility = if (visible) View.VISIBLE else View.GONE
        // Alpha is set back to 1 only when the controls are shown with animate; otherwise it keeps
        // its current value.
        if (visible && animate) binding2.playbackControls.alpha = 1f
    }
}
