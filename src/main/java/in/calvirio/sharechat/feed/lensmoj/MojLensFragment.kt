/*
 * Shows a feed screen for one lens. It reads the lens id and name from the fragment arguments,
 * sends a fixed series of actions to MojLensViewModel, and redraws the progress bar, header and
 * favourite button on every emitted state. The collapsing app bar's offset decides which title is
 * visible and whether pull-to-refresh may start. Share picks are routed by medium to in-app chat,
 * a clipboard copy or MojShareUtil. The camera opens only after a permission result, using the
 * snapLens built from the latest bound header.
 */
package `in`.calvirio.sharechat.feed.lensmoj

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ralratia.CameraNavigator
import com.google.android.material.appbar.AppBarLayout
import config.AppConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMojLensBinding
import fragmentutils.fragmentScope
import fragmentutils.launchWithActivity
import image.loadImage
import `in`.calvirio.sharechat.creation.service.UpdateMediaWorker
import javax.inject.Inject
import kotlin.math.abs
import landing.LandingExperience
import lensaction.MojLensAction
import lensfeed.LensFeedListener
import lensheader.LensHeader
import moj.feature.chat.share.presentation.ui.ShareMessageBottomFragment
import permission.checkStoragePermission
import app.deeplink.VideoPlayerUtil
import refresh.SwipeRefreshLoader
import resultcontract.StartForResult
import screen.ScreenInfoProvider
import share.MojShareUtil
import share.ShareListener
import sharechat.library.cvo.SnapLens
import sharechat.library.cvo.chat.MessageType
import sharelistener.ShareOptionListener
import sharemedium.ShareMedium
import shareoption.MediumShareOption
import shareoption.ShareEntity
import shareoption.ShareOption
import textutils.setUnderlineText
import toast.showToast
import viewmodel.LensViewModelFactory
import viewutils.hide
import viewutils.setOnSafeClickListener
import viewutils.show

@AndroidEntryPoint
class MojLensFragment : Hilt_MojLensFragment(), AppBarLayout.OnOffsetChangedListener, LensFeedListener,
    ShareListener,
    ScreenInfoProvider, ShareOptionListener {

    lateinit var appConfig: AppConfig

    @Inject
    lateinit var viewModelFactory: Lazy<LensViewModelFactory>

    @Inject
    lateinit var mMojShareUtil: MojShareUtil

    @Inject
    lateinit var cameraNavigator: CameraNavigator

    @Inject
    lateinit var videoPlayerUtil: VideoPlayerUtil

    /**
     * Assigned in onCreateView; reading binding before that throws, so every view access here must
     * come after view creation.
     */
    lateinit var _binding: FragmentMojLensBinding

    /**
     * Stays null until bindLensHeader runs, and openCamera receives whatever value is current at
     * that moment.
     */
    private var snapLens: SnapLens? = null
    private var lensId: String? = null
    private var lensName: String? = null
    private var isLensFavourite: Boolean = false
    private var lensHeader: LensHeader? = null
    /**
     * Created on first use without synchronisation, which is fine only because it is touched
     * solely from main-thread view callbacks.
     */
    private val lensLoader by lazy(LazyThreadSafetyMode.NONE) { SwipeRefreshLoader() }
    private val screenTag = "MojLensFragment"
    /**
     * Starts true so the first non-collapsed offset hides the toolbar texts and shows tvUseLens
     * once; later expanded offsets skip that work until a collapse sets it true again.
     */
    private var isToolbarTitleVisible = true

    val viewModel: MojLensViewModel by viewModels()

    /**
     * Combined with the app bar offset in onOffsetChanged, so refresh needs this flag and a fully
     * expanded bar.
     */
    private var isSwipeRefreshEnabled: Boolean = true

    /**
     * Registered while the fragment is being constructed, as the result API requires; the camera
     * opens only when the returned intent has the extra set to true, and missing data or false
     * does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(StartForResult()) { r ->
            r.data?.let {
                if (it.hasExtra("all_camera_permission_granted") && it.getBooleanExtra(
                        "all_camera_permission_granted",
                        false
                    )
                ) {
                    launchWithActivity { _, activity ->
                        cameraNavigator.openCamera(activity, snapLens)
                    }
                }
            }
        }

    val binding: FragmentMojLensBinding
        get() = _binding

    /**
     * Nothing is shown when the fragment has no context or the message is null.
     */
    override fun showMessage(message: String?) {
        val context = context
        if (context != null && message != null) {
            context.showToast(message, 0)
        }
    }

    override fun stopRefreshLoader() {
        lensLoader.stopRefreshLoader()
    }

    override fun onPostClick(source: String?) {
        viewModel.handleAction(MojLensAction.PostClicked(source))
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    override fun onRetry() {
        // Retrying is delegated wholly to the view model's paging helper.
        viewModel.pagingHelper.retry()
    }

    override fun onOptionClick(
        entity: ShareEntity,
        option: ShareOption,
        url: String?,
        users: List<String>,
        landingExperience: LandingExperience,
    ) {
        // Only a deeplink entity shared through a medium option is handled; every other pairing
        // falls through and does nothing.
        if (entity is ShareEntity.Deeplink && option is MediumShareOption) {
            when (val shareMedium: ShareMedium = option.shareTarget.medium) {
                ShareMedium.MOJ_CHAT -> {
                    // If users were already picked, the link goes to them directly; otherwise the
                    // chat share sheet opens only when a url exists, so empty users with a null
                    // url do nothing.
                    if (users.isNotEmpty()) {
                        viewModel.shareToUsers(context, users, MessageType.MOJ_DEEPLINK.name, url)
                    } else if (url != null) {
                        val shareRequest = ShareMessageBottomFragment.show(
                            childFragmentManager,
                            MessageType.MOJ_DEEPLINK.name,
                            url,
                            ShareSource.from(null),
                        )
                        // The listener is keyed to this sheet's request and bound to the view
                        // lifecycle, so results arriving after the view is destroyed are not
                        // delivered here.
                        childFragmentManager.setFragmentResultListener(
                            shareRequest.requestKey,
                            viewLifecycleOwner,
                        ) { _, bundle ->
                            shareRequest.onResult(bundle, this, entity, shareMedium)
                        }
                    }
                }
                ShareMedium.COPY_CLIPBOARD -> {
                    viewModel.handleAction(
                        MojLensAction.CopyLink(entity.shareUrl(), shareMedium.mediumName)
                    )
                }
                else -> {
                    // Remaining mediums need an activity, so the share runs through
                    // launchWithActivity with the lens origin and landing experience passed along.
                    launchWithActivity { _, activity ->
                        mMojShareUtil.share(
                            activity,
                            entity.shareUrl(),
                            shareMedium,
                            lensOrigin,
                            landingExperience,
                        )
                    }
                }
            }
        }
    }

    fun updateFavouriteState(isFavourite: Boolean) {
        if (isFavourite) {
            binding.vsLensFeedHeader.tvLensFavourite.text =
                getString(moj.core.ui.R.string.favorited_lens)
            binding.vsLensFeedHeader.tvLensFavourite.setBackgroundResource(moj.core.ui.R.drawable.bg_rect_12dp_light_stroke)
        } else {
            binding.vsLensFeedHeader.tvLensFavourite.text =
                getString(moj.core.ui.R.string.favorite_lens)
            // Resource id 0 removes the background, so the unfavourited state has no stroke.
            binding.vsLensFeedHeader.tvLensFavourite.setBackgroundResource(0)
        }
    }

    /**
     * Rebuilds snapLens from the header id and name, so a later camera launch uses the latest
     * lens; a play count of "12K" becomes "12K Plays", and an empty count leaves both subtitles
     * empty.
     */
    fun bindLensHeader(lensHeader: LensHeader) {

        val binding = binding

        binding.vsLensFeedHeader.header.show()

        snapLens =
            SnapLens(lensHeader.id, lensHeader.name)
        val postMeta = if (lensHeader.playCount.isNotEmpty())
            "${lensHeader.playCount} Plays"
        else ""

        binding.apply {

            vsLensFeedHeader.apply {
                tvLensTitle.text = lensHeader.name
                // An empty icon url skips loading, leaving whatever ivLens already shows.
                if (lensHeader.iconUrl.isNotEmpty()) {

                    ivLens.loadImage(
                        url = lensHeader.iconUrl,
                    )
                }

                tvLensPlayCount.text = postMeta
            }
            toolbarView.apply {
                tvToolbarTitle.text = lensHeader.name
                tvToolbarSubtitle.text = postMeta
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMojLensBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * i is 0 when the bar is fully expanded and grows negative as it collapses; with a 300px
     * header, -300 counts as collapsed, while -120 takes the expanded branch.
     */
    override fun onOffsetChanged(mAppBarLayout: AppBarLayout?, i: Int) {
        val binding = binding

        // Pull-to-refresh is allowed only at offset 0, so it cannot start while the app bar is
        // partly scrolled.
        binding.swipeRefreshLayoutLensFeed.isEnabled = isSwipeRefreshEnabled && i == 0
        if (abs(i) >= binding.vsLensFeedHeader.header.height) { // Collapsed
            isToolbarTitleVisible = true
            binding.toolbarView.apply {
                tvToolbarTitle.show()
                // The subtitle appears only when a play count was bound, as bindLensHeader leaves
                // it empty otherwise.
                if (tvToolbarSubtitle.text.isNotEmpty()) {
                    tvToolbarSubtitle.show()
                }
            }
            binding.tvUseLens.hide()

        } else {
            // The collapsed branch runs on every callback, but this branch does its work only on
            // the first expanded offset after a collapse.
            if (isToolbarTitleVisible) {
                isToolbarTitleVisible = false
                binding.toolbarView.apply {
                    tvToolbarTitle.hide()
                    tvToolbarSubtitle.hide()
                }
                binding.tvUseLens.show()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Storage permission request
        if (requestCode == 1001) {
            val context = context
            if (context != null && context.checkStoragePermission()) {
                getContext()?.let {
                    UpdateMediaWorker.enqueueImmediate(it.applicationContext)
                }
                launchWithActivity { _, activity ->
                    cameraNavigator.openCamera(activity, snapLens)
                }
            } else {
                val message = getString(`in`.calvirio.video.lite.R.string.storage_permission_moj)
                getContext().showToast(message, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing LENS_NAME becomes an empty string, and that value is also what SetLensInfo
        // receives.
        lensId = arguments?.getString("LENS_ID")
        lensName = arguments?.getString("LENS_NAME") ?: ""

        // goBack does not return from this method, so the setup below still runs.
        if (lensId.isNullOrEmpty()) {
            goBack()
        }

        binding.apply {

            llCreateVideo.show()

            vsLensFeedHeader.tvAddToFavourite.setUnderlineText(false)
            vsLensFeedHeader.tvLensFavourite.setUnderlineText(true)
        }

        binding.apply {
            // The loader gets the layout and a refresh callback, while the layout's own listener
            // sends the same Refresh action.
            lensLoader.swipeRefreshLayout = swipeRefreshLayoutLensFeed
            lensLoader.onRefresh = { viewModel.handleAction(MojLensAction.Refresh) }

            swipeRefreshLayoutLensFeed.setOnRefreshListener {
                viewModel.handleAction(MojLensAction.Refresh)
            }
            // Registering here is what makes onOffsetChanged receive app bar offsets.
            appbar.addOnOffsetChangedListener(this@MojLensFragment)

            toolbarView.toolbar.setOnClickListener {
                goBack()
            }
            llCreateVideo.setOnClickListener {
                goBack()
            }
            toolbarView.ivShare.setOnSafeClickListener {
                viewModel.handleAction(MojLensAction.ShareLens)
            }

            vsLensFeedHeader.tvLensFavourite.setOnSafeClickListener {
                viewModel.handleAction(MojLensAction.ToggleFavourite)
            }

            // Each emitted state toggles the progress bar and favourite button; the header is
            // rebound only when present, so a state without one keeps the previous header.
            fragmentScope(this@MojLensFragment).launchOnStart {
                viewModel.state.collect { state ->
                    setProgressVisible(state.isLoading)
                    state.lensHeader?.let { header ->
                        lensHeader = header
                        bindLensHeader(header)
                    }
                    isLensFavourite = state.isFavourite
                    updateFavouriteState(state.isFavourite)
                }
            }
        }

        // The origin is sent first, then lens info, details, posts and favourite status, in that
        // order.
        viewModel.handleAction(MojLensAction.SetOrigin(lensOrigin))

        lensId?.let { _lensId ->
            val lensName = lensName ?: ""
            viewModel.handleAction(MojLensAction.SetLensInfo(_lensId, lensName))

            viewModel.handleAction(MojLensAction.FetchLensDetails(_lensId))
            val postId = arguments?.getString("POST_ID")
            // The default referrer matches the value getScreenReferrer reports for this screen.
            val referrer = arguments?.getString("REFERRER") ?: "lensFeed"
            // Post id and card id may be null and are forwarded unchanged to FetchLensPosts.
            val cardId = arguments?.getString("FEED_CARD_ID")
            viewModel.handleAction(
                MojLensAction.FetchLensPosts(
                    _lensId,
                    postId,
                    referrer,
                    cardId,
                ),
            )
            viewModel.handleAction(MojLensAction.FetchFavouriteStatus(_lensId))
        }
    }

    override fun getFragmentTag(): String {

        // The tag is a fixed constant, so every instance of this fragment reports the same one.
        return screenTag
    }

    override fun getScreenReferrer(): String {
        return "lensFeed"
    }

    override fun onCommentAction(
        openComments: Boolean?,
        source: String?,
        commentIdBundle: String?,
        commentLikeMeta: String?,
    ) {
    }

    companion object
}
