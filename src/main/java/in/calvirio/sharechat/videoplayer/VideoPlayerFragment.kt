package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.feed2.FeedPostItem
import app.feed2.OnBoardingPostData
import app.webcard.WebAction
import `in`.calvirio.sharechat.moj.locationDialog.LocationDialogBottomSheetFragment
import moj.feature.virtualgifting.ui.SVGDialogFragment
import navigation2.NavigationUtils
import sharechat.library.cvo.WebCardObject

class VideoPlayerFragment {
    class VirtualGiftClickCoroutine(
        private val fragment: VideoPlayerFragment,
        private val post: FeedPostItem,
        private val commentButtonY: Float,
    ) {
        suspend fun run() {
            val post = this.post
            // When the presenter reports the ad ready, the post goes to the feed as onboarding
            // data instead, and no gift dialog is opened.
            if (this.fragment.presenter.awaitAdReady()) {
                fragment.sharedHomeViewModel.feedStatus.setValue(OnBoardingPostData(post, commentButtonY));
                fragment.presenter.showEmptyState();
            } else {
                val entityId: String? = post.postId
                // A post without an id gives no entity to gift, so nothing is shown.
                if (entityId != null) {
                    val activity = fragment.activity
                    // requireActivity() below throws if the fragment is not attached, so this
                    // check must run first; a finishing activity is skipped as well.
                    if (activity != null && !activity.isFinishing && fragment.isAdded) {
                        val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                        // A missing author falls back to an empty creator id instead of blocking
                        // the dialog.
                        val creatorId: String = post.postEntity?.authorId ?: ""
                        val slabBasedAnim: Boolean = fragment.presenter.isCommentsOpen()
                        val playFeedVideoInBg: Boolean = fragment.presenter.isVideoEnded()
                        val svgFeedTrayHeightVariant: String = fragment.presenter.getCurrentTitle()
                        val svgDialogFragment: SVGDialogFragment = SVGDialogFragment()
                        val bundle: Bundle = Bundle()
                        // screen_task is always 1 from this entry point.
                        bundle.putInt("screen_task", 1)
                        bundle.putFloat("comment_y", this.commentButtonY)
                        bundle.putString("entity_id", entityId)
                        bundle.putString("creator_id", creatorId)
                        bundle.putBoolean("slab_based_anim", slabBasedAnim)
                        bundle.putBoolean("play_feed_video_in_bg", playFeedVideoInBg)
                        bundle.putString("svg_feed_tray_height_variant", svgFeedTrayHeightVariant)
                        svgDialogFragment.setArguments(bundle)
                        // The dialog gets this fragment as its player controller, set after the
                        // arguments and before it is shown.
                        svgDialogFragment.playerController = this.fragment
                        NavigationUtils.showSvgDialog(supportFragmentManager, svgDialogFragment)
                    }
                }
            }
        }
    }

    class AlbumCtaCoroutine(
        private val webCardObject: WebCardObject,
    ) {
        suspend fun run(context: Context) {
            WebAction(context, "AlbumCta").handleActionDefault(this.webCardObject)
        }
    }

    class PermissionDialogCoroutine(
        private val fragment: VideoPlayerFragment,
        private val title: String,
        private val from: String,
        private val callsite: String,
    ) {
        fun run() {
            // The child fragment manager ties the sheet to this fragment's lifecycle, not the
            // activity's.
            LocationDialogBottomSheetFragment.newInstance(fragment.childFragmentManager, title, from, callsite)
        }
    }
}
