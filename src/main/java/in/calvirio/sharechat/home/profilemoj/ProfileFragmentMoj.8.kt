package `in`.calvirio.sharechat.home.profilemoj

import android.content.Intent
import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.profile.coroutines.OpenChatListCoroutine
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileViewStubInflater
import app.profile.coroutines.StreakIconClickCoroutine
import app.profile.coroutines.ToolTipActionListener
import app.profile.coroutines.UrlClickHandler
import app.profile.coroutines.UserBioClickHandler
import app.profile.ring.ImageLoaderUtils
import viewutils.hideView
import viewutils.setOnViewClick
import viewutils.setVisible
import viewutils.showView
import social.ProfileInteractionListener
import pager.ProfileFragmentPager
import scroll.ProfileScrollListener
import tabs.ProfileTabListener
import feed.ParentFeedCallback
import app.ui.callbacks.MediaCallback
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.ProfileExtraBinding
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.RootOnlyBinding
import app.ui.binding2.UserProfileBinding
import app.model.ProfileFollowAndExitPrompt
import app.streak3.StreakEntryData
import app.onboarding.model.ProfileViewersEntryData
import utils.ClickableUrlSpanHolder
import utils.dpToPx
import utils.filterBadgesWithText
import utils.launchContextSafeOnResume
import utils.removeTrailingSlash
import app.favouritelist.PlaylistItem
import app.favouritelist.PlaylistSectionListener
import app.videoplayer.coroutines.VideoPlayerListener
import chat.ChatViewModel
import state.toMutableState
import com.google.android.material.appbar.AppBarLayout
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import intentcallback.IntentResultCallback
import kotlinx.coroutines.launch
import lifecycle.lifecycleScope
import dispatchers.ApplicationDispatcherProvider
import navigation2.NavigationUtils
import notification.ui.ChatStateContent
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.socialMediaGuidelines.SocialMediaBottomSheet
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import javax.inject.Inject
import sharechat.library.cvo.Badge
import sharechat.library.cvo.ListType
import sharechat.library.cvo.UserEntity

@AndroidEntryPoint
class ProfileFragmentMoj : BaseMojLazyFragment<ProfileFragmentView>(), ProfileFragmentView,
        AppBarLayout.f_2, ProfileScrollListener, ParentFeedCallback, MediaCallback, VideoPlayerListener,
        BadgeAdapter.OnBadgeClickListener, ProfileActionListener, PlaylistSectionListener, ProfileTabListener,
        ToolTipActionListener, ReferralEntryBottomSheet.Listener, FollowPromptBottomSheet.Listener,
        IntentResultCallback, SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
        ProfileInteractionListener {

    private var binding2: UserProfileBinding? = null
    private var headerBinding2: ProfileHeaderBinding? = null
    private var cheersBinding: ProfileExtraBinding? = null
    private var bcpStatusBinding: RootOnlyBinding? = null
    private var binding: BottomStripHolder? = null

    /**
     * Dagger Lazy defers creating NavigationUtils until get() is first called.
     */
    @Inject
    lateinit var lazyRepository: Lazy<NavigationUtils>

    private var pagerAdapter: ProfileFragmentPager? = null
    private var isFirstLoad = false
    private var isFirstLoad2 = false

    private var isFollowing = false
    private var isStateSet = false

    private val items = arrayListOf<Any>()
    private var selectedTabIndex = 0

    private var currentTabIndex = 0

    private var isAnimating = false
    private var profileUserId: String? = null
    private var handleName: String? = null
    private var followStatusCache: String? = null
    private var isExiting = false

    private var isCameraGranted = false

    private var lastSource: String? = null

    companion object {
        /**
         * JvmField exposes this mutable value to Java as a plain static field.
         */
        @JvmField
        var CREATOR_OFFSCREEN_LIMIT = 2
    }

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var chatViewModel: kotlin.Lazy<ChatViewModel>


    override fun showAvatar(profile: UserEntity, isFollowSuggestion: Boolean) {
        binding2?.let { binding ->
            if (profile.status.isNotEmpty()) {
                hideView(binding.tvEditBio)
                val bioTextView = binding.tvUserBio
                val fullText = profile.status
                val restrictedBioUrls = profile.restrictedBioUrls
                showView(bioTextView)
                // A null restricted list counts as empty, and entries whose url is null are
                // dropped.
                val restrictedBioUrlList = restrictedBioUrls?.mapNotNull { it.url } ?: emptyList()
                val urlClickHandler = UrlClickHandler(this)
                // Restricted links are compared without a trailing slash and are left unlinked.
                val restrictedUrls = restrictedBioUrlList.map { removeTrailingSlash(it) }.toSet()
                val spannable = SpannableString(fullText)
                val matcher = Patterns.WEB_URL.matcher(spannable)
                // Each match gets a click span, bold and underline over the untrimmed match range,
                // while the click holder gets the trimmed url. For "x.com/ y.com" with "y.com"
                // restricted, only "x.com/" becomes a link.
                while (matcher.find()) {
                    val url = removeTrailingSlash(spannable.toString().substring(matcher.start(), matcher.end()))
                    if (restrictedUrls.contains(url)) continue
                    val spans = ArrayList<ParcelableSpan>()
                    spans.add(ClickableUrlSpanHolder(fullText, urlClickHandler, url, bioTextView))
                    spans.add(StyleSpan(Typeface.BOLD))
                    spans.add(UnderlineSpan())
                    val start = matcher.start()
                    val end = matcher.end()
                    for (span in spans) {
                        // Exclusive-exclusive keeps the spans from growing over text inserted at
                        // either edge of the link.
                        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                bioTextView.text = spannable
                // Without LinkMovementMethod the TextView never sends taps to the click spans.
                bioTextView.movementMethod = LinkMovementMethod.getInstance()
            } else {
                hideView(binding.tvUserBio)
                // With an empty bio, the edit prompt shows only when isCameraGranted is set and
                // the profile is not a follow suggestion.
                if (isCameraGranted) {
                    if (isFollowSuggestion) hideView(binding.tvEditBio)
                    else {
                        showView(binding.tvEditBio)
                        binding.tvEditBio.setOnViewClick(UserBioClickHandler(this))
                    }
                } else hideView(binding.tvEditBio)
            }
        }
    }

    override fun setMuted(isSubscribed: Boolean) {
        headerBinding2?.let { binding ->
            binding.ivBell?.let {
                showView(it)

                headerBinding2?.ivBell?.apply {
                    this.setImageResource(if (isSubscribed) R.drawable.ic_bell_icon_filled else R.drawable.ic_bell_icon_white)
                }

                it.setOnViewClick {
                    presenter.showShareSheet()
                    presenter.hideShareSheet()
                }
            }
        }
    }

    fun onBadgeClicked(badge: List<Badge>) {
        // An empty or null result does nothing. A single badge opens its CTA directly, and two or
        // more are listed in a bottom sheet.
        val badgesWithText = badge.filterBadgesWithText()
        if (!badgesWithText.isNullOrEmpty()) {
            if (badgesWithText.size == 1) {
                onCtaClicked(badgesWithText[0].bottomSheetCtaUrl)
            } else {
                launchContextSafeOnResume { _, _ ->
                    SocialMediaBottomSheet.show(childFragmentManager, badgesWithText)
                }
            }
        }
    }

    override fun showCarousel(
        data: ProfileViewersEntryData,
        isCreator: Boolean,
        isTablet: Boolean,
        isCreatorMonetizationOn: Boolean
    ) {
        if(isCreator){
            // The inflate listener has to be set before inflate() or it never runs for this
            // inflation.
            headerBinding2?.stubExtras?.apply {
                setOnInflateListener(ProfileViewStubInflater(this@ProfileFragmentMoj, data, isCreatorMonetizationOn))
            }
            // A ViewStub can be inflated only once, so inflation runs only while cheersBinding is
            // null.
            if (cheersBinding == null) {
                headerBinding2?.stubExtras?.inflate()
            }
        }else{
            // isFollowing serves here as a one-shot flag, so the tablet analytics dialog opens at
            // most once per fragment instance.
            if(isTablet && !isFollowing) {
                isFollowing = true
                getProfileHeaderViewModel().showAnalyticsDialog(childFragmentManager, data, false)
            }
        }
    }

    override fun showDescription(chatState: String) {
        binding2?.composeFollow?.also {
            setVisible(it, true)
            val profileBio = true.toMutableState()
            val profileDescription = chatState.toMutableState()

            it.setContent {
                ChatStateContent(profileBio, profileDescription) {
                    launchContextSafeOnResume(OpenChatListCoroutine())
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Leaving the fragment while tab position 2 is selected cancels the chat view model's
        // work.
        if (!isVisibleToUser && binding?.tabs?.selectedTabPosition == 2) {
            chatViewModel.value.onCancel()
        }
    }

    override fun clearDescription() {
        readProfileArguments()
        (pagerAdapter?.getFragment(currentTabIndex) as? SwipeRefreshLayout.OnRefreshListener)?.onRefresh()
    }

    override fun showTitle(text: String) {
        getProfileHeaderViewModel().showFollowerAnalytics(
            childFragmentManager,
            text,
            isAnimating,
            isFirstLoad2
        )
    }

    override fun showMessage(data: ProfileFollowAndExitPrompt) {
        // The "shown" event is recorded right away, but the sheet is only shown once the fragment
        // is resumed.
        presenter.setBadgeText("shown", profileUserId)
        launchContextSafeOnResume { _, _ ->
            val imgUrl = followStatusCache
            val userName = handleName
            val dialog = FollowPromptBottomSheet()
            dialog.arguments = bundleOf(
                "args_img_url" to imgUrl,
                "args_username" to userName
            ).apply {
                putParcelable("args_bottom_sheet_data", data)
            }
            dialog.show(childFragmentManager, "FollowPromptBottomSheet")
        }
    }

    override fun showPoll(streakEntryData: StreakEntryData?) {
        streakEntryData?.run {
            // Nothing is shown when status is false.
            if (status) {
                selectedTabIndex = streakCount
                presenter.showGift(
                    streakCount,
                    "profileIconShown",
                    "Profile".lowercase(),
                    null
                )
                // A count of 0 shows no number and no end padding. A count of 3 shows "3" with 6dp
                // of end padding.
                val viewCount =
                    if (streakEntryData.streakCount != 0) streakEntryData.streakCount.toString() else ""
                headerBinding2?.apply {
                    icon?.let {
                        ImageLoaderUtils.loadImageWithDefaults(imvStreakIcon, it, 15, 8)
                    }
                    textStreakCount.text = viewCount
                    textStreakCount.setPadding(
                        0, 0, if (viewCount != "") dpToPx(6f, requireContext()).toInt() else 0, 0
                    )
                    showView(groupStreak)
                    viewStreakBg.setOnViewClick {
                        launchContextSafeOnResume(StreakIconClickCoroutine(this@ProfileFragmentMoj))
                    }
                }
            }
        }
    }

    override fun showLink(screenName: String) {
        pagerAdapter?.let { pagerAdapter ->
            binding?.viewPager?.apply {
                val index = pagerAdapter.tabs.indexOf(
                    when (screenName) {
                        ProfileFragmentPager.TabType.CREATOR_ANALYTICS.stringValue -> {
                            ProfileFragmentPager.TabType.CREATOR_ANALYTICS
                        }
                        ProfileFragmentPager.TabType.POST.stringValue -> {
                            ProfileFragmentPager.TabType.POST
                        }
                        ProfileFragmentPager.TabType.LIKED_POST.stringValue -> {
                            ProfileFragmentPager.TabType.LIKED_POST
                        }
                        ProfileFragmentPager.TabType.SHOP.stringValue -> {
                            ProfileFragmentPager.TabType.SHOP
                        }
                        else -> {
                            null
                        }
                    }
                )
                currentItem = index
            }
        }
    }

    override fun onFollowStatusChanged(followStatus: Boolean) {

        // "cancel" is recorded only when followStatus is true, but the exit and back press always
        // happen.
        if (followStatus)
            presenter.setBadgeText("cancel", profileUserId)
        // Set before the back press is sent.
        isExiting = true

        activity?.onBackPressed()
    }

    override fun showItems(lists: List<PlaylistItem>, listType: ListType) {
        // An empty collection is ignored completely, while an empty playlist hides the gifts list.
        if(lists.isEmpty() && listType == ListType.COLLECTION) return

        if(lists.isEmpty() && listType == ListType.PLAYLIST) {
            binding2?.recyclerGifts?.let { hideView(it) }
        } else {
            lifecycleScope(this).launch(ApplicationDispatcherProvider.io()){
                // Setup runs from an IO coroutine and is still deferred until the fragment is
                // resumed.
                launchContextSafeOnResume(ProfileListsSetup(this@ProfileFragmentMoj, lists, listType))
            }
        }
    }

    override fun onFollowRequested() {
        presenter.setBadgeText("follow", profileUserId)
        presenter.setFollowEnabled(false, true)
    }
}
