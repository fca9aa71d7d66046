/*
 * Shows a grid of one user's posts, or of the posts that user liked, through the injected
 * postPresenter. newInstance puts the user id and liked flag into the arguments, and onCreate
 * reads them back. resetFeedState then hands them to the presenter and calls loadPosts(true). The
 * liked flag alone picks both the screen name and the feed type, so the two always agree. Taps go
 * to the presenter and PostActionView, and updatePostAt opens the video player at the tapped post.
 */
package `in`.calvirio.sharechat.feed.profilepostmoj

import android.os.Bundle
import app.feed.base.PostActionView
import app.feed2.FeedPostItem
import app.feed.base.PostGridView
import app.model.SourceReferrer
import app.profilepost.ProfilePostContract
import app.util7.BundleExtras
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import navigation2.NavigationUtils
import postviews.PostActionListener
import sharechat.library.cvo.FeedType
import javax.inject.Inject

/** The grid of a profile's posts (or the posts the user liked), told when its last post goes. */
class ProfilePostFragmentMoj : Hilt_ProfilePostFragmentMoj<PostGridView>() {
    interface ProfilePostPresenter {
        fun onEmptyPosts()
    }

    @Inject
    lateinit var postPresenter: ProfilePostContract

    private var userId: String? = null
    private var liked = false

    fun getProfilePostPresenter(): ProfilePostPresenter = postPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so code the base class runs from its onCreate already sees
        // the user and flag.
        userId = arguments?.getString(KEY_USER_ID)
        // A null bundle gives false through the elvis operator, and getBoolean gives false for a
        // missing key.
        liked = arguments?.getBoolean(KEY_LIKED) ?: false
        super.onCreate(savedInstanceState)
    }

    override fun resetFeedState() {
        super.resetFeedState()
        // The presenter gets the current user and flag before loadPosts(true) asks for posts.
        postPresenter.initialize(userId, liked)
        loadPosts(true)
    }

    override fun fetchPosts(offset: String?) = postPresenter.fetchPosts(offset)

    /** Shows [userId]'s posts, loading them again if the grid is on screen. */
    fun showUser(userId: String) {
        this.userId = userId
        // isInitialized guards calls made before onAttach injects postPresenter, and view != null
        // skips the reload while no view exists; in both cases the new id waits for the next
        // resetFeedState.
        if (view != null && this::postPresenter.isInitialized) resetFeedState()
    }

    override fun onPostClicked(position: Int, postModel: FeedPostItem) {
        postPresenter.onPostClicked(postModel, false)
        PostActionView.handlePostAction(postPresenter, adapter?.posts.orEmpty(), postModel, position, getFeedType(), null, null, feedReferrer, 16)
    }

    override fun createPostActionListener(): PostActionListener = this

    /** The player opens at the post, in the feed of its audio (the main feed for a post without one). */
    override fun updatePostAt(position: Int, postModel: FeedPostItem) {
        // Without a context, as after detach, the tap opens nothing.
        val context = context ?: return
        val audioId = postModel.post?.audioId
        val feedType = if (audioId != null) VideoFeedType.VIDEO_WITH_SAME_AUDIO_FRESH else VideoFeedType.VIDEO_FEED
        NavigationUtils.Helper.openVideoPosts(NavigationUtils.helper, context, postModel.postId, getScreenName(), feedType, 0,
            userId, null, null, false, null, audioId, getScreenName(), null, audioId, null, "ProfileFragmentMoj", null, null, position,
            null, false, null, null, false, null, null, null, null, null, false, null, 0, 0)
    }

    override fun getPresenter(): PostActionView<PostGridView> = postPresenter

    override fun getScreenName(): String = if (liked) "profileLikedFeed" else "profileFeed"

    override fun getFeedType(): FeedType = if (liked) FeedType.LIKED_POSTS else FeedType.PROFILE

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_LIKED = "KEY_LIKED"

        /**
         * Only this factory fills the keys onCreate reads; a fragment built with the bare
         * constructor starts with a null user and liked false.
         */
        fun newInstance(userId: String, liked: Boolean, referrer: SourceReferrer): ProfilePostFragmentMoj =
            ProfilePostFragmentMoj().apply {
                arguments = Bundle().apply {
                    putString(KEY_USER_ID, userId)
                    putBoolean(KEY_LIKED, liked)
                    BundleExtras.putReferrer(this, referrer)
                }
            }
    }
}
