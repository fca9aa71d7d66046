/*
 * Hosts a hashtag feed screen. It reads a tag id or name from its arguments and hands them to the
 * injected presenter. It then acts as the presenter's view, receiving callbacks that fill in the
 * header, the tab pager and the favourite, share and camera controls. Header content arrives
 * through setTagData, which inflates one of two header layouts into a ViewStub and, for challenge
 * tags, stores challengeDetails. showFeedList then builds the pager and create button from that
 * stored state, and the challengeDetails field also decides, in onOffsetChanged, setLikeState and
 * showError, whether htcBinding or challengeBinding is used.
 */
package `in`.calvirio.sharechat.feed.tagmoj

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.service.UpdateMediaWorker
import `in`.calvirio.sharechat.databinding.FragmentTagMojBinding
import `in`.calvirio.sharechat.databinding.LayoutTagFeedChallengeHeaderBinding
import `in`.calvirio.sharechat.databinding.LayoutTagFeedHeaderBinding
import `in`.calvirio.video.lite.R as AppR
import moj.core.ui.R as CoreUiR
import moj.core.util.releaseOnDestroy
import moj.feature.chat.share.presentation.ui.ShareMessageBottomFragment
import moj.feature.favourites.ui.savefavourites.SaveFavouritesActivity
import moj.feature.login.LoginFragment
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.ChallengeDetails
import sharechat.library.cvo.FavouriteType
import sharechat.library.cvo.ListType
import sharechat.library.cvo.SnapLens
import sharechat.library.cvo.TagEntity
import sharechat.library.cvo.chat.MessageType
import sharechat.library.cvo.experiments.FmiVariant
import app.tagfeed.TagFeedCallbacks
import app.tagfeed.TagFeedView
import app.tagfeed.TagFeedPagerAdapter
import app.tagfeed.TagChallengeHeaderLoader
import app.tagfeed.TagHeaderLoader
import app.tagfeed.ExploreMoreIconLoader
import app.tagfeed.ChallengeClickListener
import app.tagfeed.BrandClickListener
import app.tagfeed.ShareClickListener
import app.tagfeed.TagProfileClickListener
import app.tagfeed.ViewStubBinder
import app.tagfeed.ActionCallback
import app.tagfeed.LottieCreateButtonAction
import app.tagfeed.CameraPermissionCoroutine
import app.tagfeed.LaunchBannerWebCoroutine
import app.tagfeed.ChallengeHeaderContent
import tagfeed.RulesClickListener
import tagfeed.CreateVideoClickListener
import permissions.PermissionUtils
import scrolling.ScrollListener
import app.sharehandler.ShareDestination
import app.sharehandler.ShareUtil
import intentcallback.IntentResultCallback
import callbacks.Callback
import textcallbacks.TextExpandCallback
import shareoptions.ShareOptionCallback
import ads.AdHost
import navigation2.NavigationUtils
import navigation2.CameraPermissionLauncher
import app.datastore.GlobalPrefs
import analytics2.EventStorage
import carousel.ProductCarouselBinding
import refresh.PresenterFactoryHelper
import app.ui.tabs.ScrollToTopTabListener
import app.models.FeedTab
import adtypes.FeedTabType
import app.experiment.variants.HtcPageVariant
import app.media.model.AudioCategoriesModel
import app.model.CameraCtaContainer
import app.model.LoginNavigationData
import app.lens.model.ChallengeDetailsEvent
import app.camera.params.CameraNavigateParam
import sharemodels.ShareEntity
import sharemodels.ShareOption
import sharemodels.SocialShareIcon
import sharemedium.ShareMedium as ShareApp
import landing.LandingExperience as VideoSharingVariant
import viewutils.gone
import viewutils.visible
import viewutils.isViewVisible
import viewutils.showIf
import uiutils.setDebouncedClickListener
import uiutils.showToastMessage
import imageloader.loadImage
import app.device2.ImageTransformation.CornerRadii
import fragmentutils.launchWithActivity
import fragmentutils.fragmentScope
import fragmentutils.formatString
import fragmentutils.dpToPx
import dispatchers.mainDispatcher
import tagmapper.toTagData
import spanmapper.toImageSpanData
import spanutils.TagImageSpanBuilder

/**
 * Implements the presenter's view contract and several callback interfaces, so the presenter,
 * share sheet, expandable text views, app bar and ad host all call back into this one object.
 */
class MojTagFragment :
    Hilt_MojTagFragment<TagFeedCallbacks>(),
    TagFeedCallbacks,
    AppBarLayout.OnOffsetChangedListener,
    ScrollListener,
    ShareDestination,
    IntentResultCallback,
    Callback,
    TextExpandCallback,
    ShareOptionCallback,
    AdHost {

    @Inject
    lateinit var mNavigationUtils: NavigationUtils

    @Inject
    lateinit var presenter: TagFeedView

    @Inject
    lateinit var analyticsHelper: GlobalPrefs

    @Inject
    lateinit var mMojShareUtil: ShareUtil

    @Inject
    lateinit var chatRouter: EventStorage

    /**
     * Created in showFeedList and null until the presenter first delivers the tab list, so callers
     * use ?. except the tab listener, which is only attached after the adapter exists.
     */
    var tagFeedAdapter: TagFeedPagerAdapter? = null
    /**
     * Set from ARG_TAG_ID in onCreate and replaced by the entity id in setTagData; getTagId, the
     * pager adapter and the camera params read it.
     */
    private var tagId: String? = null
    /**
     * Non-null only after setTagData receives a tag with challenge details; its presence switches
     * header lookups to htcBinding and enables the challenge create button, CTA text and camera
     * lens.
     */
    var challengeDetails: ChallengeDetails? = null
    /**
     * Copied from the tag entity in setTagData; read by shouldBlockAds and passed to the pager
     * adapter, and false before the tag arrives.
     */
    var blockAds = false
    /**
     * Hashtag title with a leading #, for example tagName "dance" gives "#dance"; used for the
     * header title, challenge click events and camera tracking.
     */
    var roundedTag: String? = null
    /**
     * Bound to the challenge header layout; every access in this class is null-safe, so updates to
     * it are skipped while it is null.
     */
    var htcBinding: LayoutTagFeedChallengeHeaderBinding? = null
    /**
     * Bound to the plain tag header layout in setTagData when the tag has no challenge details.
     */
    var challengeBinding: LayoutTagFeedHeaderBinding? = null

    @Inject
    lateinit var lazyRepository: dagger.Lazy<CameraPermissionLauncher>

    var dataHelper: ProductCarouselBinding? = null

    /**
     * Created on first use; onViewCreated hands it the swipe layout and a callback that writes
     * swipeEnabled.
     */
    private val feedHelper by lazy { PresenterFactoryHelper() }
    override val logTag: String = "MojTagFragment"
    /**
     * Kept in sync by feedHelper; onOffsetChanged combines it with the app bar offset, so
     * pull-to-refresh works only when both allow it.
     */
    var swipeEnabled = true
    /**
     * Assigned in onCreateView and released by the delegate when the view is destroyed.
     */
    var binding: FragmentTagMojBinding by releaseOnDestroy()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. A result counts as granted only when the returned intent
     * carries all_camera_permission_granted set to true; a missing intent, a missing extra or a
     * false value does nothing.
     */
    val permissionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            val intent = activityResult.data
            if (intent != null &&
                intent.hasExtra("all_camera_permission_granted") &&
                intent.getBooleanExtra("all_camera_permission_granted", false)
            ) {
                presenter.onCameraPermissionGranted()
            }
        }

    /**
     * Same registration and grant check as permissionResultLauncher, but a grant launches the
     * banner web coroutine instead of notifying the presenter.
     */
    val mediaPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            val intent = activityResult.data
            if (intent != null &&
                intent.hasExtra("all_camera_permission_granted") &&
                intent.getBooleanExtra("all_camera_permission_granted", false)
            ) {
                launchWithActivity(LaunchBannerWebCoroutine(this))
            }
        }

    override val currentScreenName: String
        get() = "tagFeed"

    override fun onCancel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so tagId is already set for anything that runs during base
        // class creation.
        tagId = arguments?.getString("ARG_TAG_ID")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTagMojBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // runCatching swallows any exception from the block, so a failing offset callback does not
        // crash the screen.
        runCatching {
            val swipeRefreshLayout = binding.swipeRefreshLayoutTagFeed
            // The app bar reports 0 only when fully expanded, so pull-to-refresh is enabled only
            // at the top and only while feedHelper allows swiping.
            swipeRefreshLayout.isEnabled = swipeEnabled && verticalOffset == 0

            // The header in use follows challengeDetails: the challenge layout's clHeader when
            // set, otherwise the plain layout's clRoot. If the matching binding is still null,
            // nothing below runs.
            val headerView: View? = if (challengeDetails != null) {
                htcBinding?.clHeader
            } else {
                challengeBinding?.clRoot
            }
            if (headerView != null) {
                // verticalOffset is zero or negative as the bar collapses. For example, a 300 px
                // header and an offset of -320 give 320 >= 300, so tvUseTag is hidden and then
                // shown again only when it holds text, as set by setCreateButton.
                val offset = Math.abs(verticalOffset)
                if (offset >= headerView.height) {
                    binding.tvUseTag.gone()
                    if (binding.tvUseTag.text.isNotEmpty()) {
                        binding.tvUseTag.visible()
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, this keeps the create button animation running only while the
        // screen is resumed.
        binding.createVideoLottie.pauseAnimation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only these two request codes are handled, and both need storage permission. After a
        // grant, 1003 launches the banner web coroutine and returns, while 1001 enqueues
        // UpdateMediaWorker and reports the camera permission grant.
        if (requestCode == 1001 || requestCode == 1003) {
            val ctx = context
            if (ctx != null && PermissionUtils.hasStoragePermission(ctx)) {
                if (requestCode == 1003) {
                    launchWithActivity(LaunchBannerWebCoroutine(this))
                    return
                }
                context?.let { UpdateMediaWorker.Companion.enqueueImmediate(it) }
                presenter.onCameraPermissionGranted()
                return
            }
            // Reached when the context is gone or storage permission is still missing; a toast
            // explains the storage requirement.
            showToastMessage(context, getString(AppR.string.storage_permission_moj), 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The check avoids restarting an animation that is already running.
        if (!binding.createVideoLottie.isAnimating) {
            binding.createVideoLottie.playAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // takeView runs before setArgs and any fetch, so the presenter has its view attached
        // before it can call back.
        presenter.takeView(this)
        val imageUrl = arguments?.getString("TAB_NAME")
        val utmSource = arguments?.getString("QUERY_STRING")
        // Each argument read is null when arguments are absent; the referrer falls back to
        // "unknown".
        val referrerId = arguments?.getString("ARG_REFERRER") ?: "unknown"
        // Bundle.getInt returns 0 for a missing key, so index is 0 when the key is absent and null
        // only when arguments itself is null; the same holds for TAG_POSITION below.
        val index = arguments?.getInt("INDEX")
        presenter.setArgs(index, imageUrl, utmSource, referrerId)
        feedHelper.swipeRefreshLayout = binding.swipeRefreshLayoutTagFeed
        feedHelper.onSwipeEnabledChanged = { z -> swipeEnabled = z }
        // A user pull asks for a forced refresh with true, while showFeedList and onShareClicked
        // call refreshData(false).
        binding.swipeRefreshLayoutTagFeed.setOnRefreshListener { presenter.refreshData(true) }
        val tagId = arguments?.getString("ARG_TAG_ID")
        val tagName = arguments?.getString("ARG_TAG_NAME")

        // An id wins over a name: if both are given, only fetchTagById runs. With neither, the
        // invalid tag error is shown and no open event is tracked below.
        when {
            !tagId.isNullOrEmpty() -> {
                this.tagId = tagId
                presenter.fetchTagById(
                    tagId,
                    arguments?.getString("TAG_META"),
                    arguments?.getString("FEED_CARD_ID"),
                    arguments?.getString("POST_ID"),
                    arguments?.getInt("TAG_POSITION")
                )
            }
            !tagName.isNullOrEmpty() -> {
                presenter.fetchTagByName(
                    tagName,
                    arguments?.getInt("TAG_POSITION"),
                    arguments?.getString("TAG_META")
                )
            }
            else -> {
                showInvalidTagError()
            }
        }

        // Tracking follows the same condition as the two fetch branches, so an invalid tag never
        // records an open.
        if (!tagId.isNullOrEmpty() || !tagName.isNullOrEmpty()) {
            presenter.trackTagFeedOpened()
        }

        // Registered last, after the presenter has been started; onOffsetChanged then runs on
        // every app bar scroll.
        binding.appbar.addOnOffsetChangedListener(this)
    }

    // Runs the action once storage permission is available, otherwise asks for it first
    fun runWhenOnline(ctx: Context, isQuestionChallenge: Boolean, action: () -> Unit) {
        // initialize runs before the permission check, so it happens whether or not the action
        // runs. Without permission the action is dropped here, and CameraPermissionCoroutine takes
        // over with isQuestionChallenge.
        cameraNavigator.initialize()
        if (PermissionUtils.hasStoragePermission(ctx)) {
            action()
        } else {
            launchWithActivity(CameraPermissionCoroutine(this, isQuestionChallenge))
        }
    }

    override fun showFeedList(
        tagFeedTypeList: List<FeedTab>,
        tagEntity: TagEntity,
        referrer: String,
        clickedAudioEntity: AudioEntity?,
        htcPageVariant: HtcPageVariant
    ) {
        // ARG_OFFSET, the camera CTA JSON and the blockAds flag are all passed into the pager
        // adapter, which builds the tab pages.
        val offset = arguments?.getString("ARG_OFFSET")
        // A CTA is serialised only when the challenge asks for the hashtag; a plain tag, or a
        // challenge with useHashtag false or null, passes null to the adapter. challengeDetails is
        // only set by setTagData, so if this runs first the challenge parts here and below are
        // skipped.
        val hashtagCta = when {
            challengeDetails?.useHashtag == true ->
                gson.toJson(
                    CameraCtaContainer(
                        challengeDetails?.cameraCTAText,
                        presenter.getCurrentTag()?.tagName,
                        clickedAudioEntity,
                        challengeDetails?.lensId,
                        tagEntity.id,
                        "tag_feed_post"
                    )
                )
            else -> null
        }

        val fragmentManager = childFragmentManager
        val viewPager = binding.viewPager
        val context = viewPager.context
        // An unset tagId is passed as an empty string.
        val currentTagId = tagId.orEmpty()
        val postReferrer = screenReferrer.toReferrer(arguments?.getString("POST_ID"))
        val defaultToDrawn = blockAds

        tagFeedAdapter = TagFeedPagerAdapter(
            fragmentManager,
            context,
            currentTagId,
            referrer,
            tagFeedTypeList,
            offset,
            postReferrer,
            hashtagCta,
            defaultToDrawn
        )

        binding.viewPager.apply {
            adapter = tagFeedAdapter
            // Keeps up to two pages on each side of the current one alive, so switching between
            // neighbouring tabs does not recreate them.
            offscreenPageLimit = 2
        }

        binding.tabLayout.apply {
            setupWithViewPager(binding.viewPager)
            // Mode 1 is TabLayout.MODE_FIXED, so all tabs share the available width.
            tabMode = 1
        }

        // A single feed type gets no tab strip.
        if (tagFeedTypeList.size == 1) {
            binding.tabLayout.gone()
        } else {
            binding.tabLayout.visible()
        }

        // Reports position 0 to the presenter before any tab event arrives.
        updateSelectedTab(0)

        // On each tab change, the page fragment gets onAction if it implements ActionCallback, and
        // then the presenter learns the new tab type.
        binding.tabLayout.addOnTabSelectedListener(object : ScrollToTopTabListener(tagFeedAdapter!!) {
            override fun onTabChanged(tab: TabLayout.Tab) {
                val adapter = tagFeedAdapter
                val pos = tab.position
                val fragment = adapter?.getFragment(pos)
                val callback = if (fragment is ActionCallback) fragment else null
                callback?.onAction()
                updateSelectedTab(tab.position)
            }
        })

        binding.toolbarLayout.ivBack.setOnClickListener { activity?.onBackPressed() }

        val shareIcon: ImageView = binding.toolbarLayout.ivShare
        val shareEntity = tagEntity
        val shareBridge = ShareClickListener(this@MojTagFragment, shareEntity)
        shareIcon.setDebouncedClickListener(shareBridge)
        // Whichever header binding exists gets the favourite click; setLikeState later replaces
        // this listener.
        challengeBinding?.tvAddToFavourite?.setOnClickListener { presenter.onAddToFavouriteClicked() }
        htcBinding?.tvAddToFavourite?.setOnClickListener { presenter.onAddToFavouriteClicked() }

        // For example, with feed types [TRENDING, X] and a name equal to X's value, indexOfFirst
        // gives 1, so tab 1 is selected and the refresh spinner is stopped. Index 0 is skipped
        // because it is already selected, and -1, meaning no match, is ignored.
        val exploreTabName = arguments?.getString("KEY_AUTO_SELECT_TAB_IN_GROUP")
        if (exploreTabName != null) {
            val index = tagFeedAdapter?.feedTypes?.indexOfFirst { it.value == exploreTabName }
            if (index != null && index > 0 && index < tagFeedTypeList.size) {
                binding.tabLayout.getTabAt(index)?.select()
                feedHelper.stopRefreshing()
            }
        }

        // The yellow gradient button applies only when both the new UI variant and the challenge's
        // HTC campaign flag hold. With a Lottie URL, the button is set up by
        // LottieCreateButtonAction once the fragment is resumed; otherwise it is shown directly
        // with the gradient.
        val isTagNewVariety = htcPageVariant == HtcPageVariant.HTC_PAGE_NEW_UI &&
            challengeDetails?.isHtcCampaign == true
        val buttonRes = if (isTagNewVariety) R.drawable.bg_create_video_btn_yello_gradient else null
        if (isTagNewVariety) {
            val lottieUrl = challengeDetails?.cameraCta?.lottieUrl
            if (lottieUrl != null) {
                lifecycleScope.launchWhenResumed(
                    LottieCreateButtonAction(
                        this@MojTagFragment,
                        challengeDetails?.cameraCta?.lottieUrl,
                        buttonRes
                    )
                )
            } else {
                setCreateButton(buttonRes, true)
            }
        } else {
            // Outside the new variant, the plain button is shown only for challenge tags; for a
            // plain tag show is false and setCreateButton does nothing.
            setCreateButton(null, challengeDetails != null)
        }

        // Runs only when the challenge carries an explore-more CTA. The icon is loaded from its
        // URL if present, and ExploreMoreIconLoader is also launched once the fragment is created.
        challengeDetails?.exploreMoreCta?.let { cta ->
            val exploreButton = binding.toolbarLayout.ivExploreMore
            val imageUrl = cta.imageUrl
            if (imageUrl != null) {
                exploreButton.loadImage(imageUrl)
            }
            exploreButton.showIf(true)
            exploreButton.setOnClickListener { presenter.onExploreMoreClicked(cta) }
            lifecycleScope.launchWhenCreated(
                ExploreMoreIconLoader(this@MojTagFragment, cta)
            )
        }

        presenter.refreshData(false)
        onViewPagerReady()
    }

    fun updateSelectedTab(i: Int?) {
        // A null position means 0, and a missing adapter or feed type list falls back to the
        // TRENDING value, so the presenter receives TRENDING before the pager exists.
        val tabType = tagFeedAdapter?.feedTypes?.get(i ?: 0)?.value ?: FeedTab.TRENDING.value
        presenter.selectTab(tabType)
    }

    override fun stopRefreshing() {
        feedHelper.stopRefreshing()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) binding.progressBar.visible() else binding.progressBar.gone()
    }

    override fun clearMessages() {
        mNavigationUtils.openHomeScreen()
    }

    /**
     * Picks the favourite views from the header that matches challengeDetails and sets text and
     * icon for the given state. Collection wording is used when isPlaylistFeatureActive is set,
     * favourite wording otherwise, and the click listener is replaced with one that toggles this
     * tagId.
     */
    override fun setLikeState(tagId: String, isFavourite: Boolean) {
        val ivFavourite: ImageView?
        val tvFavouriteIcon: TextView?

        if (challengeDetails != null) {
            tvFavouriteIcon = htcBinding?.tvAddToFavourite
            ivFavourite = htcBinding?.ivFavouriteIcon
        } else {
            tvFavouriteIcon = challengeBinding?.tvAddToFavourite
            ivFavourite = challengeBinding?.ivFavouriteIcon
        }

        if (isFavourite) {
            if (isPlaylistFeatureActive) {
                tvFavouriteIcon?.text = getString(AppR.string.btn_added_to_collection)
            } else {
                tvFavouriteIcon?.text = getString(CoreUiR.string.btn_added_to_favourite)
            }
            ivFavourite?.setImageResource(AppR.drawable.ic_favourite_filled)
        } else {
            if (isPlaylistFeatureActive) {
                tvFavouriteIcon?.text = getString(CoreUiR.string.btn_add_to_collection)
            } else {
                tvFavouriteIcon?.text = getString(CoreUiR.string.btn_add_to_favourite)
            }
            ivFavourite?.setImageResource(AppR.drawable.ic_favourite)
        }
        tvFavouriteIcon?.setOnClickListener { presenter.toggleFavourite(tagId) }
    }

    /**
     * Shows the chevron and a label in three parts, built by appending to one
     * SpannableStringBuilder.
     */
    override fun showError(listId: String) {
        val viewFav: TextView?
        val ivFavourite: ImageView?
        val icChevron: ImageView?
        if (challengeDetails != null) {
            viewFav = htcBinding?.tvAddToFavourite
            ivFavourite = htcBinding?.ivFavouriteIcon
            icChevron = htcBinding?.ivChevron
        } else {
            viewFav = challengeBinding?.tvAddToFavourite
            ivFavourite = challengeBinding?.ivFavouriteIcon
            icChevron = challengeBinding?.ivChevron
        }

        icChevron?.visible()

        val favouriteText = if (isPlaylistFeatureActive) getString(AppR.string.btn_added_to_collection) else getString(CoreUiR.string.btn_added_to_favourite)
        val spannable = SpannableStringBuilder(favouriteText)

        // Kotlin evaluates arguments left to right, so start is read before the append and end
        // after it. For a 10-character label the separator span covers 10 to 15; a 9-character
        // view list text then gets the colour span 15 to 24, and five unstyled spaces follow at 24
        // to 29.
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            spannable.length,
            spannable.append("  |  ").length,
            17
        )
        val spanColor = resources.getColor(AppR.color.onSurfaceSecondaryDark)
        spannable.setSpan(
            ForegroundColorSpan(spanColor),
            spannable.length,
            spannable.append(getString(R.string.btn_view_list)).length,
            17
        )
        spannable.append("     ")

        viewFav?.text = spannable
        ivFavourite?.setImageResource(AppR.drawable.ic_favourite_filled)
        // Tapping the label now opens the list with listId instead of toggling the favourite.
        viewFav?.setOnClickListener { presenter.onViewListClicked(listId) }
    }

    override fun onResult(data: Intent?, isPassKey: Boolean) {
        // Turns the returned intent into an audio model and passes it to the presenter; a null
        // intent is handed to getAudioModel as is.
        val result = cameraNavigator.getAudioModel(data)
        presenter.onAudioSelected(result)
    }

    override fun onChallengeClick() {
        // Does nothing for plain tags; challenge clicks carry the challenge id and the # title.
        challengeDetails?.let {
            presenter.onChallengeClicked(
                ChallengeDetailsEvent(it.challengeId, roundedTag)
            )
        }
    }

    override fun onOptionClick(
        entity: ShareEntity,
        option: ShareOption,
        bundleName: String?,
        users: List<String>,
        landingExperience: VideoSharingVariant
    ) {
        // Only tag shares through a social icon are handled; other entity or option types are
        // ignored.
        if (entity is ShareEntity.Tag && option is SocialShareIcon) {
            val appDomain = option.shareData.app
            when (appDomain) {
                ShareApp.MOJ_CHAT -> {
                    // With chosen users, the chat share opens directly. Without users but with a
                    // bundle name, a share sheet opens and its result key is observed; with
                    // neither, nothing happens.
                    if (users.isNotEmpty()) {
                        mNavigationUtils.openChatShare(
                            context,
                            bundleName,
                            MessageType.MOJ_DEEPLINK.name,
                            users
                        )
                    } else if (bundleName != null) {
                        val shareBottomFragment = ShareMessageBottomFragment.show(
                            childFragmentManager,
                            MessageType.MOJ_DEEPLINK.name,
                            bundleName,
                            screenReferrer.toReferrer(null)
                        )
                        // Tied to viewLifecycleOwner, so the listener is removed when the view is
                        // destroyed, and the presenter hears of completion only while the view
                        // exists.
                        childFragmentManager.setFragmentResultListener(
                            shareBottomFragment.resultKey,
                            viewLifecycleOwner
                        ) { _, _ ->
                            presenter.onChatShareCompleted(appDomain)
                        }
                    }
                }
                ShareApp.COPY_CLIPBOARD -> presenter.copyTagLink(appDomain.mediumName)
                else -> {
                    // Every other app goes through ShareUtil with the entity's share URL and
                    // "tagFeed_header" as the source, once an activity is available.
                    launchWithActivity { _, activity ->
                        mMojShareUtil.share(
                            activity,
                            entity.getShareUrl(),
                            this@MojTagFragment,
                            appDomain,
                            "tagFeed_header",
                            landingExperience
                        )
                    }
                }
            }
        }
    }

    override fun onShareClicked() {
        presenter.refreshData(false)
    }

    override fun getMvpPresenter() = presenter

    suspend fun buildHashtagSpan(
        text: String,
        tagEntity: TagEntity
    ): SpannableStringBuilder? {
        // Returns null, which leaves the caller's title unchanged, when the fragment has no
        // context or the tag yields no image metadata; otherwise the text gets one image span
        // entry.
        val imageMeta = toImageSpanData(toTagData(tagEntity))
        val context = context
        return if (context != null && imageMeta != null) {
            TagImageSpanBuilder.build(
                context,
                SpannableString(text),
                listOf(imageMeta)
            )
        } else null
    }

    fun openUrl(url: String, viewType: String?, context: Context) {
        // Only the exact value "CCT" opens a custom tab; null or any other view type opens the
        // in-app web view.
        if (viewType == "CCT") {
            mNavigationUtils.openCustomTab(context, url, false)
        } else {
            NavigationUtils.openWebView(context, url)
        }
    }

    companion object {
        /**
         * Held in the companion object, so one value is shared by all instances and the last
         * setTagData call wins; setLikeState and showError choose collection or favourite wording
         * from it.
         */
        var isPlaylistFeatureActive: Boolean = false
            private set
    }

    override fun setTagData(
        entity: TagEntity,
        subTitleText: CharSequence,
        useHashtag: Boolean,
        bottomMenu: Boolean,
        fmiVariant: FmiVariant,
        htcPageVariant: HtcPageVariant
    ) {
        // These fields are written before any header work, so later callbacks see the new values.
        blockAds = entity.blockAds
        isPlaylistFeatureActive = bottomMenu
        tagId = entity.id
        // An empty tagName falls back to the ARG_TAG_NAME argument.
        roundedTag = "#" + (
            if (entity.tagName.isEmpty()) arguments?.getString("ARG_TAG_NAME") else entity.tagName
            )

        // The image title is built only when the FMI variant shows tag images. It runs on the main
        // dispatcher because it sets toolbar text, and a null span leaves the title as it was.
        fragmentScope().launch(mainDispatcher()) {
            if (!fmiVariant.showTagImages) return@launch
            val str = roundedTag ?: ""
            val span = buildHashtagSpan(str, entity)
            span?.let {
                binding.toolbarLayout.tvToolbarTitle.text = it
            }
        }

        val challengeDetailsData = entity.challengeDetails
        // Without challenge details, challengeDetails is not assigned, so the screen keeps using
        // the plain header path.
        if (challengeDetailsData == null) {
            // Use the regular tag feed layout
            binding.vsTagFeedHeader.layoutResource = R.layout.layout_tag_feed_header

            // A ViewStub can be inflated only once, so the layout resource is set first, and a
            // second setTagData call on the same view would throw at inflate.
            val inflate = binding.vsTagFeedHeader.inflate()
            challengeBinding = LayoutTagFeedHeaderBinding.bind(inflate).also {
                it.tvHashtagTitle.text = roundedTag
            }

            fragmentScope().launch(
                mainDispatcher(),
                block = TagHeaderLoader(fmiVariant, this, entity)
            )

            // Play count text is set only when a count exists; otherwise the layout's default text
            // stays.
            if (!entity.playCount.isNullOrEmpty()) {
                challengeBinding?.tvHashtagPlayCount?.text =
                    context?.formatString(R.string.plays_count, entity.playCount)
            }

            if (isPlaylistFeatureActive && useHashtag) {
                challengeBinding?.tvAddToFavourite?.setText(CoreUiR.string.btn_add_to_collection)
            }

            // The favourite text and icon are hidden in the plain header after the text is set.
            challengeBinding?.tvAddToFavourite?.gone()
            challengeBinding?.ivFavouriteIcon?.gone()
            return
        }

        // Stored before inflation, so code reading challengeDetails from here on takes the
        // challenge header path.
        challengeDetails = challengeDetailsData
        binding.vsTagFeedHeader.layoutResource = R.layout.layout_tag_feed_challenge_header
        // The inflate listener receives this fragment and 0. htcBinding is read right after
        // inflate, and each use of it is null-safe.
        binding.vsTagFeedHeader.setOnInflateListener(ViewStubBinder(this, 0))
        binding.vsTagFeedHeader.inflate()

        htcBinding?.tvHashtagTitle?.text = roundedTag
        fragmentScope().launch(
            mainDispatcher(),
            block = TagChallengeHeaderLoader(fmiVariant, this, entity)
        )

        if (isPlaylistFeatureActive && useHashtag) {
            challengeBinding?.tvAddToFavourite?.setText(CoreUiR.string.btn_add_to_collection)
        }

        htcBinding?.tvAddToFavourite?.gone()
        htcBinding?.tvAddToFavourite?.gone()

        if (!entity.playCount.isNullOrEmpty()) {
            htcBinding?.tvPlayCount?.text =
                context?.formatString(R.string.plays_count, entity.playCount)
        }

        if (!entity.likeText.isNullOrBlank()) {
            htcBinding?.tvLikeCount?.text = entity.likeText
        }

        challengeDetailsData.challengeThumbnail?.let {
            // Rounds all four corners by 8 dp; without a context the radius is 0.
            val cornerRadius = context?.let { ctx -> 8f.dpToPx(ctx) } ?: 0f
            htcBinding?.ivChallengeThumbnail?.loadImage(
                it,
                transformations = listOf(CornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
            )
        }

        // A sponsor label is combined with the handle name, so label "Sponsored by" and handle
        // "xyz" give "Sponsored by xyz". Without a label, the text falls back to the featured
        // tag's poweredBy and then the handle, formatted with the powered_by string, or stays
        // null.
        val sponsorLabel = challengeDetailsData.sponsoredByLabel?.let {
            "$it ${challengeDetailsData.sponsorHandleName}"
        }
        val showBadgeSponsor = sponsorLabel ?: run {
            val tagHeader = entity.featuredTagInfo?.poweredBy
                ?: challengeDetailsData.sponsorHandleName
            tagHeader?.let { handle ->
                context?.formatString(R.string.powered_by, handle)
            }
        }

        // The sponsor line appears only for featured tags or tags with a non-blank sponsor handle,
        // and only when the resulting text is non-empty.
        if ((entity.isFeaturedTag || !challengeDetailsData.sponsorHandleName.isNullOrBlank()) &&
            !showBadgeSponsor.isNullOrEmpty()
        ) {
            htcBinding?.tvSponsoredBy?.text = showBadgeSponsor
            htcBinding?.tvSponsoredBy?.visible()

            challengeDetailsData.sponsorBadge?.let { badge ->
                htcBinding?.ivSponsorBadge?.loadImage(badge)
                htcBinding?.ivSponsorBadge?.visible()
            }

            // The labelled run lets the check return early without leaving setTagData; the sponsor
            // line becomes clickable only for clickable challenges that have a sponsor user id.
            run life@ {
                if (!challengeDetailsData.isClickable) return@life
                challengeDetailsData.sponsorUserId?.let { id ->
                    htcBinding?.ivSponsorArrow?.visible()
                    val poweredBy = entity.featuredTagInfo?.poweredBy
                    htcBinding?.tvSponsoredBy?.setDebouncedClickListener(
                        TagProfileClickListener(this@MojTagFragment, id, poweredBy)
                    )
                }
            }
        }

        // Each optional field from here shows its view only when the value is non-null; otherwise
        // the view keeps its layout visibility.
        challengeDetailsData.description?.let { text ->
            htcBinding?.tvDescription?.visible()
            htcBinding?.tvDescription?.setExpandableText(text, 3)
            htcBinding?.tvDescription?.setCallbackTextView(this)
        }

        challengeDetailsData.disclaimer?.let { text ->
            htcBinding?.tvDisclaimer?.visible()
            htcBinding?.tvDisclaimer?.setHtmlText(text)
        }

        challengeDetailsData.challengeRulesIconUrl?.let { url ->
            htcBinding?.ivChallengeRules?.loadImage(url)
            htcBinding?.ivChallengeRules?.visible()
        }

        // The rules label is shown whenever present but becomes clickable only if a rules URL
        // exists; the click also carries the challenge view type.
        challengeDetailsData.challengeRulesLabel?.let { text ->
            htcBinding?.tvChallengeRules?.visible()
            htcBinding?.tvChallengeRules?.text = text
            challengeDetailsData.challengeRulesUrl?.let { url ->
                val viewType = challengeDetailsData.challengeViewType
                htcBinding?.tvChallengeRules?.setDebouncedClickListener(
                    ChallengeClickListener(
                        this@MojTagFragment,
                        url,
                        viewType
                    )
                )
            }
        }

        challengeDetailsData.brandRulesIconUrl?.let { url ->
            htcBinding?.ivBrandRules?.loadImage(url)
            htcBinding?.ivBrandRules?.visible()
        }

        challengeDetailsData.brandRulesLabel?.let { text ->
            htcBinding?.tvBrandRules?.visible()
            htcBinding?.tvBrandRules?.text = text
            // Brand rules follow the same pattern, using the brand URL and brand view type.
            challengeDetailsData.brandRulesUrl?.let { url ->
                val viewType = challengeDetailsData.brandViewType
                htcBinding?.tvBrandRules?.setDebouncedClickListener(
                    BrandClickListener(
                        this@MojTagFragment,
                        url,
                        viewType
                    )
                )
            }
        }

        // The new UI first hides all its optional views, then shows each one only when its data is
        // non-blank, so each ends visible only when it has data.
        if (htcPageVariant == HtcPageVariant.HTC_PAGE_NEW_UI &&
            challengeDetailsData.isHtcCampaign
        ) {
            htcBinding?.apply {
                tvDisclaimer.gone()
                tvChallengeRuleV2Header.gone()
                tvChallengeRulesV2.gone()
                tvStrip.gone()
                cvBannerCarousel.gone()
                tvTermsAndCondition.gone()
                tvEndTime.gone()

                if (!challengeDetailsData.endTimeText.isNullOrBlank()) {
                    tvEndTime.visible()
                    tvEndTime.apply {
                        text = challengeDetailsData.endTimeText
                        setTypeface(typeface, Typeface.BOLD)

                        // The gradient runs from x 0 to the measured text width and from y 0 to
                        // the text size. For example, text 120 px wide at 40 px size gives a
                        // gradient from (0,0) to (120,40), which repeats beyond that.
                        val color1 = context.resources.getColor(AppR.color.trophy_base)
                        val color2 = context.resources.getColor(AppR.color.tangerine_yellow)
                        val paint = getPaint()
                        val textVal = getText()
                        val measuredWidth = paint.measureText(textVal?.toString() ?: "")

                        getPaint().shader = LinearGradient(
                            0f,
                            0f,
                            measuredWidth,
                            textSize,
                            intArrayOf(color1, color2),
                            null,
                            Shader.TileMode.REPEAT
                        )
                    }
                }

                if (!challengeDetailsData.stripText.isNullOrBlank()) {
                    tvStrip.visible()
                    tvStrip.text = challengeDetailsData.stripText
                    // TextView marquee text scrolls only while the view is selected; setting it
                    // again in a posted runnable reapplies it after the current layout pass.
                    tvStrip.isSelected = true
                    tvStrip.post { tvStrip.isSelected = true }
                }

                if (!challengeDetailsData.bannerList.isNullOrEmpty()) {
                    cvBannerCarousel.visible()
                    cvBannerCarousel.setContent {
                        ChallengeHeaderContent(challengeDetailsData, this@MojTagFragment)
                    }
                    // Reports the banner count to the presenter when the carousel is shown.
                    presenter.onBannerCarouselShown(challengeDetailsData.bannerList?.size ?: 0)
                }

                // Null rules become an empty string, so blank or missing rules leave both rules
                // views hidden.
                val rulesText = challengeDetailsData.rules ?: ""
                if (!rulesText.isBlank()) {
                    tvChallengeRuleV2Header.visible()
                    tvChallengeRulesV2.apply {
                        visible()
                        setExpandableText(rulesText, 4)
                        setOnClickListener(
                            RulesClickListener(
                                this@MojTagFragment,
                                rulesText,
                                challengeDetailsData
                            )
                        )
                    }
                }

                // The terms link shows only when a rules URL exists, and its click sends the whole
                // challenge to the presenter.
                if (!challengeDetailsData.challengeRulesUrl.isNullOrBlank()) {
                    tvTermsAndCondition.visible()
                    tvTermsAndCondition.setOnClickListener {
                        presenter.onTermsAndConditionsClicked(challengeDetailsData)
                    }
                }
            }
        }
    }

    override fun hideHeader() {
        // Posts the TAG_FEED_EXIT ad type under result_key_start_interstitial_ad, and any listener
        // registered for that key receives it.
        val result = bundleOf("result_data_ad_type" to FeedTabType.TAG_FEED_EXIT.name)
        setFragmentResult("result_key_start_interstitial_ad", result)
    }

    override fun startAudioEditActivity(entity: AudioEntity, exoPlayerPosition: Long) {
        val audioCategoriesModel = AudioCategoriesModel(entity)
        // A resourceUrl that does not start with "http" is treated as a local URI and used as is.
        // Web URLs are resolved through the presenter, and without a context mediaUri stays unset.
        if (!entity.resourceUrl.startsWith("http")) {
            audioCategoriesModel.mediaUri = entity.resourceUrl
        } else {
            context?.let {
                audioCategoriesModel.mediaUri = presenter.getAudioUri(it, entity).toString()
            }
        }

        // The position is narrowed with toInt, which keeps the low 32 bits, so values beyond Int
        // range wrap.
        launchWithActivity { _, _ ->
            cameraNavigator.openAudioEditor(
                childFragmentManager,
                gson.toJson(audioCategoriesModel),
                exoPlayerPosition.toInt(),
                "tag_feed",
                "tag_feed"
            )
        }
    }

    override fun showEmptyState() {
        // An empty feed closes the whole activity, not just this fragment.
        activity?.finish()
    }

    override fun showToast(msg: String?) {
        // Nothing is shown when the fragment is detached or the message is null.
        context?.let { ctx ->
            msg?.let { str ->
                showToastMessage(ctx, str, 0)
            }
        }
    }

    override fun onShareEvent(shareVia: String?) {
        presenter.trackShare(currentScreenName, shareVia)
    }

    override fun onEvent(success: Boolean?, requestType: String?, postId: String?, createSource: String?) {
    }

    override fun launchSaveFavourites(tagId: String, isCollection: Boolean) {
        // Opens the save screen for this tag with the COLLECTION list type, passes isCollection
        // through, and marks the referrer with the favourite button source.
        launchWithActivity { _, activity ->
            val favouriteReferrer = screenReferrer.withSource("tag_add_favourite_btn")
            SaveFavouritesActivity.start(
                activity,
                tagId,
                FavouriteType.TAG,
                ListType.COLLECTION,
                isCollection,
                favouriteReferrer,
                FeedTabType.TAG_FEED_EXIT
            )
        }
    }

    override fun getTagId(): String? = tagId

    override fun startAppropriateCameraActivity(audioModel: AudioCategoriesModel?) {
        // The lens is set only when the challenge has a lens id, and the tag name is sent to the
        // camera only when the challenge asks for the hashtag. Tracking runs after the camera
        // start call, with the challenge audio, lens and # title.
        launchWithActivity { context, _ ->
            val cameraLensParam = challengeDetails?.lensId?.let { lensId ->
                SnapLens(lensId, "")
            }
            val tagNameOnCameraScreen = if (challengeDetails?.useHashtag == true) {
                presenter.getCurrentTag()?.tagName
            } else null

            cameraNavigator.startCamera(
                context,
                CameraNavigateParam(
                    referrer = "tag_feed",
                    tagName = tagNameOnCameraScreen,
                    snapLens = cameraLensParam,
                    audioCategory = audioModel,
                    tagId = tagId
                )
            )

            presenter.trackCameraOpened(
                challengeDetails?.audioId,
                challengeDetails?.lensId,
                roundedTag
            )
        }
    }

    override val shouldBlockAds: Boolean
        get() = blockAds

    override fun getFloatingWidgetContainer(): ViewGroup {
        return binding.flRoot
    }

    override fun bindChallenge(creation: LoginNavigationData) {
        LoginFragment.showLogin(childFragmentManager, creation)
    }

    // Shows the create button once; the CTA text comes from the challenge when present
    fun setCreateButton(backgroundRes: Int?, show: Boolean) {
        // runCatching swallows any exception from the setup below.
        runCatching {
            // The visibility check turns later calls into no-ops once the button is shown, so the
            // first caller's background stays, and show false never hides it. The CTA text put in
            // tvUseTag is what onOffsetChanged later tests.
            if (show && !binding.llCreateVideo.isViewVisible()) {
                val createButton = binding.llCreateVideo
                challengeDetails?.cameraCTAText?.let {
                    binding.tvUseTag.text = it
                    binding.tvUseTag.visible()
                }
                createButton.visible()
                if (backgroundRes != null) {
                    createButton.setBackgroundResource(backgroundRes)
                }
                createButton.setDebouncedClickListener(CreateVideoClickListener(this))
            }
        }
    }
}
