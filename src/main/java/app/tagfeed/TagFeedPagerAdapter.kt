/*
 * Builds the tag feed's tabbed pages. The pager adapter makes one TagPostsFragment per feed tab,
 * with the tag and entry details in its arguments, and records the live page instances so the host
 * can reach them. Each page injects itself through its parent's component, takes its presenter
 * from the parent tag fragment by tab, and opens the video player on a post. Pages therefore work
 * only when nested in that fragment.
 */
package app.tagfeed

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.feed.base.PostActionView
import app.feed.base.PostGridView
import app.feed2.FeedPostItem
import app.models.FeedTab
import dagger.hilt.internal.GeneratedComponentManager
import `in`.calvirio.sharechat.feed.base.BasePostGridFragment
import `in`.calvirio.sharechat.feed.lensmoj.ShareSource
import `in`.calvirio.sharechat.feed.tagmoj.MojTagFragment
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import navigation2.NavigationUtils
import postviews.PostActionListener
import sharechat.library.cvo.FeedType

/** A fragment told when its tab is picked. */
interface ActionCallback {
    fun onAction()
}

/**
 * The tag feed's tabs: a page of the tag's posts for each of [feedTypes]. Each page is opened from [referrer]
 * at [offset], and its camera button carries [hashtagCta]; [defaultToDrawn] keeps its ads off.
 */
@Suppress("DEPRECATION")
class TagFeedPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val tagId: String,
    private val referrer: String,
    val feedTypes: List<FeedTab>,
    private val offset: String?,
    private val postReferrer: ShareSource,
    private val hashtagCta: String?,
    private val defaultToDrawn: Boolean,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Filled by instantiateItem, not getItem, because the state adapter may hand back a restored
     * fragment instead of calling getItem.
     */
    private val fragments = mutableMapOf<Int, Fragment>()

    override fun getCount(): Int = feedTypes.size

    /**
     * Only the first character is raised, so a value "trending" shows as "Trending".
     */
    override fun getPageTitle(position: Int): CharSequence = feedTypes[position].value.replaceFirstChar { it.uppercase() }

    /**
     * Everything the page needs goes into its arguments, so a page recreated from saved state
     * rebuilds the same tab.
     */
    override fun getItem(position: Int): Fragment = TagPostsFragment().apply {
        arguments = Bundle().apply {
            putString(TagPostsFragment.KEY_FEED_TYPE, feedTypes[position].value)
            putString("KEY_TAG_ID", tagId)
            putString("KEY_REFERRER", referrer)
            putString("KEY_OFFSET", offset)
            putString("KEY_POST_REFERRER", postReferrer.referrer)
            putString("ARG_CAMERA_CTA_CONTAINER", hashtagCta)
            putBoolean("KEY_BLOCK_ADS", defaultToDrawn)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The page is removed before the superclass saves and detaches it, so getFragment returns
        // null for pages the pager has let go.
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The page at [position], while it is made. */
    fun getFragment(position: Int): Fragment? = fragments[position]
}

/** A tab of the tag feed: the grid of the tag's posts; a post opens the player at it. */
class TagPostsFragment : BasePostGridFragment<PostGridView>(), ActionCallback {
    /**
     * Falls back to the TRENDING value when the arguments or the key are missing.
     */
    private val feedTab: String
        get() = arguments?.getString(KEY_FEED_TYPE) ?: FeedTab.TRENDING.value

    /**
     * Injection happens before super.onAttach. The parent must hold a Hilt component that
     * implements TagFeedInjector, or the casts throw.
     */
    override fun onAttach(context: Context) {
        ((requireParentFragment() as GeneratedComponentManager<*>).generatedComponent() as TagFeedInjector).injectTagPostsFragment(this)
        super.onAttach(context)
    }

    /**
     * Not cached; the parent's presenter returns the same TagPostsPresenter for the same tab on
     * each call.
     */
    override fun getPresenter(): TagPostsPresenter = (requireParentFragment() as MojTagFragment).presenter.pagePresenter(feedTab)

    override fun resetFeedState() {
        super.resetFeedState()
        loadPosts(true)
    }

    /** A tab picked with no posts shown loads them. */
    override fun onAction() {
        // Loads only when nothing is shown, so picking a filled tab again keeps its posts.
        if (adapter?.posts.isNullOrEmpty()) loadPosts(true)
    }

    override fun createPostActionListener(): PostActionListener = this

    override fun onPostClicked(position: Int, postModel: FeedPostItem) {
        getPresenter().onPostClicked(postModel, false)
        // The click is tracked first; then the shared handler gets the current post list and this
        // post's position.
        PostActionView.handlePostAction(getPresenter(), adapter?.posts.orEmpty(), postModel, position, getFeedType(), null, null, feedReferrer, 16)
    }

    /** The player opens at the post, in the feed of its audio (the main feed for a post without one). */
    override fun updatePostAt(position: Int, postModel: FeedPostItem) {
        // Does nothing once the fragment has no context.
        val context = context ?: return
        val audioId = postModel.post?.audioId
        // For example, a post with an audio id opens the fresh same-audio feed with that id passed
        // on, while a post without one opens the main video feed.
        val feedType = if (audioId != null) VideoFeedType.VIDEO_WITH_SAME_AUDIO_FRESH else VideoFeedType.VIDEO_FEED
        NavigationUtils.Helper.openVideoPosts(NavigationUtils.helper, context, postModel.postId, "tagFeed", feedType, 0,
            null, null, null, false, null, audioId, "tagFeed", null, audioId, feedTab, "MojTagFragment", null, null, position, null,
            false, arguments?.getString("ARG_CAMERA_CTA_CONTAINER"), null, false, null, null, null, null, null, false, null, 0, 0)
    }

    override fun getScreenName(): String = "tagFeed"

    override fun getFeedType(): FeedType = FeedType.VIDEO_FEED

    companion object {
        const val KEY_FEED_TYPE = "KEY_FEED_TYPE"
    }
}
