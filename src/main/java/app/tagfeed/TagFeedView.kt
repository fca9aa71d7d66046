/*
 * Drives the tag feed screen through the TagFeedCallbacks view, which it holds between takeView
 * and dropView. It looks up the tag by id or by name with a tag search, and keeps the found tag as
 * the state that later calls read. It also makes one TagPostsPresenter per tab to fetch the tag's
 * posts page by page. Favourites live only in this object's memory, and every tracked event
 * carries the tag id, referrer and selected tab.
 */
package app.tagfeed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.analytics2.AnalyticsEventsUtil
import app.experiment.variants.HtcPageVariant
import app.feed.base.PostGridActions
import app.feed.base.PostGridView
import app.feed.base.PostPaging
import app.feed2.FeedPostItem
import app.lens.model.ChallengeDetailsEvent
import app.media.model.AudioCategoriesModel
import app.model.LoginNavigationData
import app.models.FeedTab
import app.post.repository.VideoFeedRepository
import favourites.FavouritesService
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.feed.tagmoj.MojTagFragment
import navigation2.NavigationUtils
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.ChallengeDetails
import sharechat.library.cvo.TagEntity
import sharechat.library.cvo.experiments.FmiVariant
import sharemedium.ShareMedium
import sharemodels.ShareEntity

/** The tag feed screen as its presenter sees it. */
interface TagFeedCallbacks {
    fun setTagData(entity: TagEntity, subTitleText: CharSequence, useHashtag: Boolean, bottomMenu: Boolean, fmiVariant: FmiVariant, htcPageVariant: HtcPageVariant)
    fun showFeedList(tagFeedTypeList: List<FeedTab>, tagEntity: TagEntity, referrer: String, clickedAudioEntity: AudioEntity?, htcPageVariant: HtcPageVariant)
    fun setLoading(isLoading: Boolean)
    fun stopRefreshing()
    fun showEmptyState()
    fun showToast(msg: String?)
    fun setLikeState(tagId: String, isFavourite: Boolean)
    fun showError(listId: String)
    fun launchSaveFavourites(tagId: String, isCollection: Boolean)
    fun startAppropriateCameraActivity(audioModel: AudioCategoriesModel?)
    fun startAudioEditActivity(entity: AudioEntity, exoPlayerPosition: Long)
    fun bindChallenge(creation: LoginNavigationData)
    fun onChallengeClick()
    fun hideHeader()
    fun clearMessages()
    fun getTagId(): String?
}

/** The fragment component's injector of the tag feed and its pages. */
interface TagFeedInjector {
    fun injectMojTagFragment(fragment: MojTagFragment)
    fun injectTagPostsFragment(fragment: TagPostsFragment)
}

/**
 * The tag feed's presenter: finds the tag (by id, else by name) in the backend, shows its header and its tabs,
 * each a page of the posts that carry it ([pagePresenter]); keeps the tag as a favourite, shares its link,
 * and opens the camera under it, with the audio picked, once the permissions are there.
 */
class TagFeedView(
    private val context: Context,
    private val repository: VideoFeedRepository,
    private val analytics: AnalyticsEventsUtil,
    private val favourites: FavouritesService,
) {
    /**
     * Null outside the takeView and dropView window. Every use is null-safe, so results that
     * arrive while no view is attached are dropped and tag stays as it was.
     */
    private var view: TagFeedCallbacks? = null
    /**
     * Set only when show receives a found tag. Until then most actions return early and tracked
     * events carry a null tag id.
     */
    private var tag: TagEntity? = null
    private var referrer = "unknown"
    private var selectedTab: String? = null
    private var audioModel: AudioCategoriesModel? = null
    /**
     * Held in memory only, so each presenter instance starts with no favourites.
     */
    private val favouriteTags = mutableSetOf<String>()
    private val pages = mutableMapOf<String, TagPostsPresenter>()

    fun takeView(view: TagFeedCallbacks) {
        this.view = view
    }

    fun dropView() {
        view = null
    }

    fun setArgs(index: Int?, imageUrl: String?, utmSource: String?, referrerId: String) {
        // referrerId becomes the referrer sent with every tracked event and handed to the tabs.
        referrer = referrerId
    }

    fun getCurrentTag(): TagEntity? = tag

    /**
     * Searches with the id as the query and no result cap, then keeps the exact id match. A null
     * result or no match shows the empty state.
     */
    fun fetchTagById(tagId: String, tagMeta: String?, feedCardId: String?, postId: String?, position: Int?) =
        show(repository.searchTags(tagId, Int.MAX_VALUE)?.firstOrNull { it.id == tagId })

    fun fetchTagByName(tagName: String, position: Int?, tagMeta: String?) {
        // For example, "#Dance" becomes "Dance" and matches a tag named "dance", since case is
        // ignored; only one leading # is removed.
        val name = tagName.removePrefix("#")
        show(repository.searchTags(name, Int.MAX_VALUE)?.firstOrNull { it.tagName.equals(name, ignoreCase = true) })
    }

    /** A tag the backend doesn't have closes the screen. */
    private fun show(found: TagEntity?) {
        val view = view ?: return
        view.setLoading(false)
        if (found == null) {
            view.showEmptyState()
            return
        }
        tag = found
        // The subtitle is the post count, for example "12 posts". Tag images are always on and the
        // page variant is always control here.
        view.setTagData(found, "${found.postCount} posts", found.challengeDetails?.useHashtag == true, found.bottomMenu,
            FmiVariant.SHOW_TAG_IMAGES, HtcPageVariant.CONTROL)
        view.setLikeState(found.id, found.id in favouriteTags)
        // Only the trending tab is offered, with no clicked audio.
        view.showFeedList(listOf(FeedTab.TRENDING), found, referrer, null, HtcPageVariant.CONTROL)
    }

    /** The posts of the tag for the tab [feedType], kept while the screen lives. */
    fun pagePresenter(feedType: String): TagPostsPresenter =
        pages.getOrPut(feedType) { TagPostsPresenter(repository, analytics, favourites) { tag?.id } }

    /** Loads the pages again from the start when [force]d (a pull), and stops the pull's spinner. */
    fun refreshData(force: Boolean) {
        // A call that is not forced only stops the spinner.
        if (force) pages.values.forEach { it.refresh() }
        view?.stopRefreshing()
    }

    fun selectTab(tabType: String) {
        selectedTab = tabType
    }

    fun trackTagFeedOpened() = track("tagFeedOpened")

    fun trackShare(screen: String, shareVia: String?) = track("tagShared", "screen" to screen, "via" to shareVia)

    fun trackCameraOpened(audioId: String?, lensId: String?, tagName: String?) =
        track("tagCameraOpened", "audioId" to audioId, "lensId" to lensId, "tagName" to tagName)

    fun onBannerCarouselShown(count: Int) = track("tagBannersShown", "count" to count)

    fun onChallengeClicked(event: ChallengeDetailsEvent) = track("tagChallengeClicked", "challengeId" to event.challengeId)

    fun onChatShareCompleted(medium: ShareMedium) = track("tagShared", "via" to medium.mediumName)

    /** A playlist tag is saved through the favourites screen; any other is kept or dropped here. */
    fun onAddToFavouriteClicked() {
        val tag = tag ?: return
        // When bottomMenu is true, the tag id goes to the favourites screen as a collection;
        // otherwise the local toggle runs.
        if (tag.bottomMenu) view?.launchSaveFavourites(tag.id, true) else toggleFavourite(tag.id)
    }

    fun toggleFavourite(tagId: String) {
        // add returns true when the id was absent, making it a favourite. Otherwise remove runs
        // and returns true, which gives false. For example, two taps give true, then false.
        val favourite = favouriteTags.add(tagId) || !favouriteTags.remove(tagId)
        view?.setLikeState(tagId, favourite)
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the presenter's
     * context, which need not be an activity.
     */
    fun onViewListClicked(listId: String) = context.startActivity(
        Intent(context, FragmentLauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, "in.calvirio.sharechat.favourites.FavouritesPostsFragment")
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, android.os.Bundle().apply { putString("key_list_id", listId) }))

    fun onTermsAndConditionsClicked(details: ChallengeDetails) {
        details.challengeRulesUrl?.let { NavigationUtils().openUrl(context, it, false) }
    }

    fun onExploreMoreClicked(cta: ChallengeDetails.ExploreMoreCta) {
        cta.actionUrl?.let { NavigationUtils().openUrl(context, it, false) }
    }

    fun copyTagLink(mediumName: String) {
        // Does nothing before a tag is found. Otherwise it copies the tag's share URL, tracks the
        // medium and confirms with a toast.
        val tag = tag ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("tag", ShareEntity.Tag(tag).getShareUrl()))
        track("tagShared", "via" to mediumName)
        view?.showToast(context.getString(`in`.calvirio.sharechat.R.string.link_copied))
    }

    fun getAudioUri(context: Context, entity: AudioEntity): Uri = Uri.parse(entity.resourceUrl)

    /** The camera opens with the audio picked last, if any. */
    fun onCameraPermissionGranted() {
        // Reuses the audio kept by onAudioSelected, so a permission granted after picking still
        // opens the camera with that audio.
        view?.startAppropriateCameraActivity(audioModel)
    }

    fun onAudioSelected(model: AudioCategoriesModel?) {
        // The audio is kept before the camera opens, so a later permission grant reopens the
        // camera with the same audio.
        audioModel = model
        view?.startAppropriateCameraActivity(model)
    }

    private fun track(name: String, vararg params: Pair<String, Any?>) =
        analytics.track(name, mapOf("tagId" to tag?.id, "referrer" to referrer, "tab" to selectedTab, *params))
}

/** A page of the tag feed: the posts that carry the tag [tagId] names, a page at a time. */
class TagPostsPresenter(
    private val repository: VideoFeedRepository,
    analytics: AnalyticsEventsUtil,
    favourites: FavouritesService,
    private val tagId: () -> String?,
) : PostGridActions<PostGridView>(analytics, favourites, "tagFeed") {
    /**
     * Holds this tab's offset and end-of-list state.
     */
    private val paging = PostPaging()

    override fun setUp() {
        view?.setupRecyclerView("tagFeed")
    }

    override fun fetchInitialData() {
        // The first load goes through the view's reset, which in TagPostsFragment reloads from the
        // start.
        view?.resetFeedState()
    }

    /**
     * The paging helper picks the offset and calls back into the offset overload below.
     */
    override fun fetchPosts(fromStart: Boolean) = paging.fetch(fromStart) { fetchPosts(it) }

    fun fetchPosts(offset: String?) = paging.show(view, "tagFeed", offset) { start, size ->
        tagId()?.let { repository.fetchTagFeed(it, start, size) }
    }

    override fun hasReachedEnd(): Boolean = paging.endReached

    override fun refresh() {
        // Refresh takes the same reset path as the first load.
        view?.resetFeedState()
    }

    override fun onPostClicked(post: FeedPostItem, isSelfProfile: Boolean) {
        // Tracked under its own event name, with the tag id read at click time.
        analytics.track("tagFeedPostClicked", mapOf("postId" to post.postId, "tagId" to tagId()))
    }
}
