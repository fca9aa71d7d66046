package `in`.calvirio.sharechat.home.profilemoj

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.api.model.CreationReactivationDetails
import app.media.model.AudioCategoriesModel
import app.ralratia.CameraNavigator
import app.camera.params.CameraNavigateParam
import app.livestream.model3.SelfProfileCheersEntity
import app.ui.click.ClickDispatcher
import com.google.android.material.appbar.AppBarLayout
import app.concurrency.ConcurrencyProviders
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.BottomStripHolder
import app.ui.binding2.ProfileHeaderBinding
import app.ui.binding2.UserProfileBinding
import app.stream.StreamRepository
import dispatch.mainDispatcher
import extensions.launchContextSafeOnResume
import extensions.recordException
import extensions.viewLifecycleScope
import feed.ParentFeedCallback
import header.ProfileHeaderCallback
import app.imageloader.ImageCallback
import imageloader.loadImageWithOptions
import `in`.calvirio.sharechat.home.profilemoj.subscriptionBellIcon.SubscriptionBellIconBottomSheetFragment
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import intentcallback.IntentResultCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import lifecycle.LifecycleScopes
import app.ui.callbacks.MediaCallback
import app.model.BcpReferralDetails
import app.model.SourceReferrer
import moj.feature.chat.share.presentation.ui.ShareMessageBottomFragment
import navigation2.NavigationUtils
import app.favouritelist.PlaylistSectionListener
import app.profile.coroutines.ProfileActionListener
import app.profile.coroutines.ProfileStripType
import app.profile.coroutines.ProfileSubscribeContent
import app.profile.coroutines.ShareProfileFallbackCoroutine
import app.profile.coroutines.ShareProfileWithActivityCoroutine
import app.profile.coroutines.ShowBlockUserSheetCoroutine
import profile.ShowReportSheetCoroutine
import app.profile.coroutines.ToolTipActionListener
import shareapps.PostPackageInfo
import app.share.actions.ActionIcon
import app.share.actions.ActionIconBase
import app.share.actions.ShareTarget2
import app.share.actions.SocialShareIcon
import sharechat.library.cvo.SnapLens
import sharechat.library.cvo.WebCardObject
import sharechat.library.cvo.chat.MessageType
import sharesheet.ShareSheetListener
import sharing.ShareResultListener
import social.ProfileSocialListener
import app.videoplayer.coroutines.VideoPlayerListener
import videosharing.VideoSharingRevampVariant
import views.hideView
import views.setClickListener
import views.setVisible
import views.showView

@AndroidEntryPoint
class ProfileFragmentMoj :
    BaseMvpFragment<ProfileFragmentView>(),
    ProfileFragmentView,
    AppBarLayout.f_2,
    ProfileHeaderCallback,
    ParentFeedCallback,
    MediaCallback,
    VideoPlayerListener,
    BadgeAdapter.OnBadgeClickListener,
    ProfileActionListener,
    PlaylistSectionListener,
    ShareSheetListener,
    ToolTipActionListener,
    ReferralEntryBottomSheet.Listener,
    FollowPromptBottomSheet.Listener,
    IntentResultCallback,
    SubscriptionBellIconBottomSheetFragment.NotifyTypeListener,
    ProfileSocialListener {
    private lateinit var viewModelLazy: kotlin.Lazy<*>

    companion object {
        // Held in the companion, so it is one mutable value shared by every instance.
        var defaultSource: String = ""
    }

    /**
     * Last badge gradient colour after "#" normalisation.
     */
    private var lastSource: String? = null
    private var headerBinding2: ProfileHeaderBinding? = null
    private var binding: BottomStripHolder? = null
    private var binding2: UserProfileBinding? = null
    private var isVisibleToUser = false
    private var isDataRequested = false
    private var isLiveIndicatorSet = false

    @Inject
    lateinit var debugUtilityLazy: Lazy<StreamRepository>
    private var isMenuOpen = false
    /**
     * Set after the first animated badge and never cleared in this class.
     */
    private var isTabSelectionChanged = false

    @Inject
    lateinit var dispatchers: ConcurrencyProviders

    @Inject
    lateinit var navigationUtilsLazy: Lazy<NavigationUtils>

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun showPostCard(
        postId: String?,
        config: WebCardObject?,
        data: CreationReactivationDetails?,
        data2: BcpReferralDetails?,
        btnTv: String?,
        type: String?,
        bottomStripType: ProfileStripType,
    ) {
        when (bottomStripType) {
            ProfileStripType.CREATION_REACTIVATION_STRIP -> {
                viewLifecycleScope.launch(mainDispatcher()) {
                    BottomStripRenderer(
                        this@ProfileFragmentMoj, data, postId, config,
                    )
                }
                // Made visible here, without waiting for the renderer launched above.
                binding?.strip?.root?.showView()
            }

            ProfileStripType.MFC_STRIP -> {
                // The MFC strip is skipped only when a strip is already showing and the presenter
                // reports the title as blocked. The toast and the update run only when it is not
                // skipped.
                if (binding?.strip?.root?.visibility == View.VISIBLE &&
                    presenter.isBlocked(data2?.title)
                ) {
                    return
                }
                data2?.title?.let { presenter.showToast(it) }
                viewLifecycleScope.launch(mainDispatcher()) {
                    BottomStripUpdater(
                        data2,
                        this@ProfileFragmentMoj,
                    )
                }
            }

            ProfileStripType.LEADERBOARD_STRIP -> {
                // A leaderboard strip never replaces one that is already visible.
                if (binding?.strip?.root?.visibility == View.VISIBLE) return
                viewLifecycleScope.launch(dispatchers.main()) {
                    BottomStripCoroutine(btnTv, this@ProfileFragmentMoj, type)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Clears the gradient before hiding, so no badge colour is left behind.
     */
    override fun hideBadge() {
        resetGradient()
        headerBinding2?.run {
            imvBadgeIcon.hideView()
            groupGamificationBadge.hideView()
        }
    }

    override fun showPlayer(cheersEntity: SelfProfileCheersEntity) {
        // Redirection screens other than these two change nothing.
        when (cheersEntity.redirectionScreen) {
            "RECHARGE_PAGE" -> {
                headerBinding2?.ivPlaceholder?.hideView()
                headerBinding2?.composeView?.run {
                    setVisible(true)
                    // The label depends on whether a sale carousel icon exists. With no context
                    // when clicked, the action does nothing.
                    val subscribeAction: () -> Unit = {
                        this@ProfileFragmentMoj.context?.let { con ->
                            NavigationUtils.openRnScreen(
                                con,
                                debugUtilityLazy.get().session().value,
                                if (cheersEntity.saleCarouselIconUrl.isEmpty()) {
                                    "Profile Page Balance"
                                } else {
                                    " Profile Page Flash Sale"
                                },
                                "wallet-recharge",
                                "/wallet/cheers/recharge",
                                "Wallet Recharge",
                            )
                        }
                    }
                    setContent {
                        ProfileSubscribeContent(
                            cheersEntity,
                            subscribeAction,
                        )
                    }
                }
            }

            "WALLET_PAGE" -> {
                // The placeholder is hidden and the icon shown only after the image loads. On
                // error or cancel both stay as they were.
                headerBinding2?.walletIcon?.let {
                    it.loadImageWithOptions(
                        cheersEntity.iconUrl,
                        callback = object : ImageCallback {
                            override fun onSuccess(result: Drawable) {
                                headerBinding2?.ivPlaceholder?.hideView()
                                it.showView()
                            }

                            override fun setLoading(isLoading: Boolean) {
                            }

                            override fun onError(error: Throwable) {
                            }

                            override fun onCancel() {
                            }
                        },
                    )
                    it.setOnClickListener(
                        ClickDispatcher(it, 10, this),
                    )
                }
            }
        }
    }

    override fun setLiveIndicator(
        showIndicator: Boolean,
        isAudio: Boolean,
    ) {
        // isLiveIndicatorSet records that this has been called at least once. The other two flags
        // take the raw arguments.
        isVisibleToUser = showIndicator
        isLiveIndicatorSet = true
        isDataRequested = isAudio
    }

    override fun showCategory(sourceReferrer: SourceReferrer) {
        context?.let {
            NavigationUtils.openEditProfile(it, sourceReferrer)
        }
    }

    override fun openInstagramProfile(igHandle: String) {
        // Called before any launch attempt, whatever the outcome.
        presenter.showFollowButton()
        val uri = Uri.parse("http://instagram.com/_u/$igHandle")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage(PostPackageInfo.INSTAGRAM.packageName)
        // The "_u" URI with the package set targets the installed app. ActivityNotFoundException
        // means it is missing, so the plain web URL is tried with any handler. The error message
        // shows only when nothing resolves it, and nothing shows if the activity is gone.
        try {
            startActivity(likeIng)
        } catch (nfe: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$igHandle"))
            activity?.let { myActivity ->
                val cannotReport = if (webIntent.resolveActivity(myActivity.packageManager) != null) {
                    startActivity(webIntent)
                    true
                } else {
                    false
                }
                if (!cannotReport) {
                    showMessage(`in`.calvirio.sharechat.R.string.application_not_found)
                }
            }
        } catch (npe: NullPointerException) {
            showMessage(`in`.calvirio.video.lite.R.string.oopserror)
            recordException(npe, false)
        } catch (se: SecurityException) {
            showMessage(`in`.calvirio.video.lite.R.string.oopserror)
            recordException(se, false)
        }
    }

    override fun onResult(
        data: Intent,
        response: Boolean,
    ) {
        // The response flag is not read. The audio category always comes from the returned intent,
        // with no lens and the "selfProfile" referrer.
        navigateToCameraScreen(
            (cameraNavigatorLazy.get() as CameraNavigator).audioCategoryFromIntent(data),
            null,
            "selfProfile",
        )
    }

    override fun showBadge(
        badgeToBeDisplayed: String?,
        badgeImageUrl: String?,
        ctaUrl: String,
        creatorId: String,
        title: String?,
        gradientColorHex: String?,
    ) {
        headerBinding2?.let { headerBinding ->
            when (gradientColorHex) {
                // A null colour clears any earlier gradient, as hideBadge does.
                null -> {
                    resetGradient()
                }

                else -> {
                    // Adds the leading "#" that Color.parseColor needs, e.g. "ff8800" becomes
                    // "#ff8800". A value holding "#" anywhere is passed through unchanged.
                    lastSource =
                        if (!gradientColorHex.contains("#")) {
                            "#$gradientColorHex"
                        } else {
                            gradientColorHex
                        }

                    lastSource?.let {
                        context?.let { con ->
                            try {
                                // Color.parseColor throws IllegalArgumentException for malformed
                                // input such as "#zz". The catch below records it, and neither the
                                // header nor the image background is changed.
                                val color = Color.parseColor(it)
                                // Linear gradient from the badge colour at the top to black at the
                                // bottom, with square corners, used as the ivImage background. The
                                // header gradientView gets only the solid colour.
                                val builder =
                                    GradientDrawable().apply {
                                        setColors(
                                            intArrayOf(
                                                color,
                                                ContextCompat.getColor(con, moj.dwelltime.R.color.black),
                                            ),
                                        )
                                        gradientType = GradientDrawable.LINEAR_GRADIENT
                                        shape = GradientDrawable.RECTANGLE
                                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                        cornerRadius = 0.0f
                                    }
                                headerBinding2?.run {
                                    this.gradientView.setBackgroundColor(color)
                                    gradientView.showView()
                                }
                                binding2?.ivImage?.background = builder
                            } catch (e: Exception) {
                                recordException(e, false)
                            }
                        }
                    }
                }
            }
            // With a null URL the badge icon keeps its current image and visibility.
            if (badgeImageUrl != null) {
                headerBinding.imvBadgeIcon.loadImageWithOptions(badgeImageUrl)
                headerBinding.imvBadgeIcon.showView()
            }
            // Any running badge background animation is stopped before rebinding. A background
            // that is not an AnimationDrawable is left alone.
            val backgroundAnim = headerBinding.viewBadgeBg.background as? AnimationDrawable
            backgroundAnim?.stop()

            // The animated branch runs once. It sets isTabSelectionChanged, so every later
            // showBadge call, even with a title, takes this static branch and its click runs
            // launchCommand instead of openCtaUrl.
            if (title == null || isTabSelectionChanged) {
                headerBinding.viewBadgeBg.setClickListener {
                    launchCommand(ctaUrl, creatorId)
                }
                headerBinding.textBadgeTitle.text =
                    badgeToBeDisplayed ?: getString(moj.core.ui.R.string.start_journey)
                // The subtitle starts fully transparent on both branches.
                headerBinding.textBadgeSubtitle.alpha = 0f
            } else {
                headerBinding.viewBadgeBg.setClickListener {
                    openCtaUrl(ctaUrl)
                }
                isTabSelectionChanged = true
                headerBinding.textBadgeTitle.text =
                    badgeToBeDisplayed ?: getString(moj.core.ui.R.string.start_journey)
                headerBinding.textBadgeSubtitle.text = title
                headerBinding.textBadgeSubtitle.alpha = 0f
                headerBinding.textBadgeSubtitle.setTextColor(
                    Color.WHITE,
                )
                viewLifecycleScope.launch(mainDispatcher()) {
                    HeaderBadgeAnimationCoroutine(
                        headerBinding,
                        this@ProfileFragmentMoj,
                    )
                }
            }
            headerBinding.groupGamificationBadge.showView()
        }
    }

    override fun navigateToCameraScreen(
        data: AudioCategoriesModel?,
        data2: SnapLens?,
        referrerStr: String,
    ) {
        // Story mode is chosen by substring. For example, "selfProfile" gives false and any
        // referrer containing "_story" gives true.
        val cameraParams =
            CameraNavigateParam(
                from = referrerStr,
                openInStoryMode = referrerStr.contains("_story"),
                initialSnapLens = data2,
                audioCategoryModel = data,
            )

        presenter.showPostMeta(
            data?.audioEntity?.audioId,
            data2?.id,
            referrer.copy(
                sourceScreen = referrerStr,
                misc =
                    when {
                        data != null -> "int_audio"
                        data2 != null -> "int_lens"
                        else -> null
                    },
            ),
        )
        LifecycleScopes.of(this).launch(mainDispatcher()) {
            launchContextSafeOnResume(
                this@ProfileFragmentMoj,
                CameraNavigationCoroutine(
                    this@ProfileFragmentMoj,
                    cameraParams,
                ),
            )
        }
    }

    override fun onShareTargetSelected(entity: ShareTarget2, option: ActionIconBase, shareParams: String?, users: List<String>, landingExperience: VideoSharingRevampVariant) {
        // Only profile share targets are handled. Other targets and options are ignored.
        when (entity) {
            is ShareTarget2.Profile -> {
                when (option) {
                    is SocialShareIcon -> {
                        val profile = entity.targetId
                        val activity = option.shareItem.packageInfo
                        when (activity) {
                            PostPackageInfo.MOJ_CHAT -> {
                                // Preselected users get the message directly. Otherwise the sheet
                                // opens only when shareParams is non-null, so with no users and
                                // null params nothing happens.
                                if (users.isNotEmpty()) {
                                    mNavigationUtils.shareMessageToUsers(
                                        context, shareParams,
                                        MessageType.MOJ_DEEPLINK.name, users,
                                    )
                                } else {
                                    shareParams?.let { params ->
                                        ShareMessageBottomFragment.show(
                                            childFragmentManager,
                                            type = MessageType.MOJ_DEEPLINK.name,
                                            data = params,
                                            referrer = referrer.forShare(null),
                                            showBottomSheet = true,
                                        ).apply {
                                            // The result listener is bound to viewLifecycleOwner,
                                            // so it is dropped when the view is destroyed.
                                            childFragmentManager.setFragmentResultListener(
                                                this.resultKey,
                                                viewLifecycleOwner,
                                                ShareResultListener(
                                                    this@apply,
                                                    this@ProfileFragmentMoj,
                                                    profile,
                                                    activity,
                                                    1,
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            // Clipboard copy uses the fallback coroutine. Every other package goes
                            // through the activity-based share.
                            PostPackageInfo.COPY_CLIPBOARD -> {
                                launchContextSafeOnResume(
                                    this@ProfileFragmentMoj,
                                    ShareProfileFallbackCoroutine(
                                        this@ProfileFragmentMoj,
                                        profile,
                                        activity,
                                    ),
                                )
                            }
                            else -> {
                                launchContextSafeOnResume(
                                    this@ProfileFragmentMoj,
                                    ShareProfileWithActivityCoroutine(
                                        this@ProfileFragmentMoj,
                                        profile,
                                        activity,
                                    ),
                                )
                            }
                        }
                    }
                    is ActionIcon -> {
                        val profile = entity.targetId
                        val toolItem = option
                        // With no userEntity, nothing in this branch runs, not even showPlaylist.
                        presenter.userEntity?.let { userEntity ->
                                presenter.showPlaylist(toolItem)
                                when (toolItem.type) {
                                    ActionIcon.ActionType.REPORT -> {
                                        // A missing blockStatus counts as not blocked.
                                        val isBlocked =
                                            userEntity.blockStatus?.isBlockedByMe()
                                                ?: false
                                        val userHandle = userEntity.handleName
                                        LifecycleScopes.of(this)
                                            .d(
                                                ShowReportSheetCoroutine(
                                                    this,
                                                    profile,
                                                    isBlocked,
                                                    userHandle
                                                )
                                            )
                                    }

                                    ActionIcon.ActionType.BLOCK -> {
                                        // The last argument is false for block and true for
                                        // unblock.
                                        launchContextSafeOnResume(
                                            this@ProfileFragmentMoj,
                                            ShowBlockUserSheetCoroutine(
                                                this@ProfileFragmentMoj,
                                                userEntity,
                                                false
                                            ),
                                        )
                                    }

                                    ActionIcon.ActionType.UNBLOCK -> {
                                        launchContextSafeOnResume(
                                            this@ProfileFragmentMoj,
                                            ShowBlockUserSheetCoroutine(
                                                this@ProfileFragmentMoj,
                                                userEntity,
                                                true
                                            ),
                                        )
                                    }

                                    else -> {
                                    }
                                }
                            }
                    }
                    else -> { /* No-op */ }
                }
            }
            else -> {
            }
        }
    }

}
