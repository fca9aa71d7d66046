/*
 * Ties the video-to-profile pager together. The presenter keeps the current post, the feed type
 * and a loading flag, and on attach and on each new post tells the view how to page. The state
 * holder streams screen changes, and the switch action rewrites the container's arguments for
 * another author and rebuilds its pages.
 */
package app.profile.videocontainer

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.feed2.FeedPostItem
import app.model.Referrer
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import ui.presenter.PresenterView
import javax.inject.Inject

/** The pager from a video to its author's profile. */
interface VideoProfileView : VideoPlayerFragment.FeedTabListener {
    /** Builds the pages: the video, and the author's profile when [isFollowing] allows it. */
    fun setRefreshing(isFollowing: Boolean)
    fun updatePaging(isFollowing: Boolean)
}

/** The screens the video container shows, with the referrer of each, as they change. */
class VideoProfileState @Inject constructor() {
    /**
     * With no replay, values emitted while nobody collects are lost; the extra buffer of 8 lets
     * emitters run up to eight values ahead of a slow collector without suspending.
     */
    val events = MutableSharedFlow<Pair<String, Referrer>>(extraBufferCapacity = 8)
}

/**
 * Keeps the post on screen, whose author the profile page shows, and whether the profile page
 * may be reached.
 */
class VideoProfilePresenter @Inject constructor() : PresenterView<VideoProfileView> {

    private var view: VideoProfileView? = null
    var videoType: VideoFeedType = VideoFeedType.VIDEO_FEED
        private set

    /** The post on screen. */
    var profile: FeedPostItem? = null
        private set

    var isLoading = false
        private set

    fun setVideoType(type: VideoFeedType) {
        videoType = type
    }

    override fun attach(view: VideoProfileView) {
        this.view = view
        // Attaching always starts with the profile page allowed (true), before any post is known.
        view.setRefreshing(true)
    }

    override fun detach() {
        // Once the view is dropped, showProfile still stores the post but updates no pager.
        view = null
    }

    /** A post with an author makes the profile page reachable by a swipe. */
    fun showProfile(post: FeedPostItem) {
        profile = post
        // A null user, a null id or an empty id gives false: a post whose userId is "" leaves the
        // profile page unreachable.
        view?.updatePaging(!post.user?.userId.isNullOrEmpty())
    }

    fun getCurrentPostModel(): FeedPostItem? = profile

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}

/** Puts another author's feed in the container: new arguments, and the pages built again. */
class AuthorSwitchAction(
    private val fragment: VideoProfileContainerFragment,
    private val authorId: String,
    private val bundle: Bundle?,
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // The given bundle wins over the current arguments, and with neither an empty one is used;
        // copying means the source Bundle itself gets no AUTHOR_ID.
        val args = Bundle(bundle ?: fragment.arguments ?: Bundle())
        args.putString("AUTHOR_ID", authorId)
        fragment.arguments = args
        // Passing true rebuilds the pages with the profile page allowed.
        fragment.setRefreshing(true)
    }
}
