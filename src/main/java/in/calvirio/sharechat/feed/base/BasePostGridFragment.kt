/*
 * Shows a paged grid of posts for subclasses that supply the presenter, screen name and feed type.
 * onAttach records the parent host and referrer, onCreateView binds the presenter and inflates the
 * layout, and onViewCreated finds the list views and calls setupView, which asks the presenter to
 * set up and fetch the first page. The presenter then calls back through the PostGridView methods
 * (setupRecyclerView, showPosts, showError, updatePost, removePost) to change the adapter's post
 * list, which is the state these callbacks share, edit and notify. Scrolling near the end reaches
 * ScrollListener.onLoadMore, which fetches the next page. Taps, long presses, share sheet picks,
 * quick-view actions and report sheets are routed here and passed on to the presenter,
 * PostShareUtil or bottom sheets shown on childFragmentManager.
 */
package `in`.calvirio.sharechat.feed.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import coreutils.bundleWith
import coreutils.launchWithContext
import coreutils.putQuickViewArgs
import coreutils.toPx
import coreutils.viewScope
import galtano.GaltaNoNavigator
import ui.decoration.GridSpacingDecoration
import app.util2.releaseOnDestroy
import dispatchers.uiDispatcher
import errorstate.ErrorActionListener
import errorstate.ErrorMeta
import errorstate.ErrorMetaFactory
import videosharing.VideoSharingRevampVariant
import gridadapter.PostGridAdapter
import griditem.PostGridItemListener
import gridhost.PostGridHost
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.BaseMvpFragment
import `in`.calvirio.sharechat.common.views.layoutmanagers.NpaGridLayoutManager
import `in`.calvirio.sharechat.databinding.FragmentPostBaseBinding
import `in`.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj
import `in`.calvirio.sharechat.moj.notinterested.NotInterestedReasonBottomSheet
import `in`.calvirio.sharechat.moj.post.actiondialog.PostActionsDialogFragment
import `in`.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet
import `in`.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment
import app.model.PostMenuOption
import app.report.ReportReason
import `in`.calvirio.sharechat.data.repository.post.PostRepository
import `in`.calvirio.sharechat.data.repository.post.ReportPost
import app.notinterested.NotInterestedAction
import notinterested.PresentationType
import postactions.PostActionsListener
import profile.actions.ActionItem
import reportsubmit.ReportSubmitListener
import ui.share.ListActions
import `in`.calvirio.sharechat.quickview.QuickViewDialogFragment
import `in`.calvirio.video.lite.R as LiteR
import kotlinx.coroutines.launch
import login.LoginListener
import loginvariant.LoginVariant
import messages.showSnackbar
import messages.toast
import models.LoginResponse
import models.LoginSource
import models.PostAction
import models.QuickViewArgs
import moj.core.R as CoreR
import moj.feature.chat.share.presentation.ui.ShareMessageBottomFragment
import moj.feature.login.LoginFragment
import moj.feature.login.ui.LoginFragmentRevamp
import mvp.BasePresenter
import mvp.MvpPresenter
import navigation.ShareHelper
import network.NetworkException
import permissions.hasPermissionsToDownload
import postactions.PostActionListener
import postgrid.PostGridPresenter
import app.feed.base.PostGridView
import app.model.Referrer
import appupdate.PlacementSource
import `in`.calvirio.sharechat.feed.lensmoj.ShareSource
import sharechat.library.cvo.FeedType
import postmodels.PostModel
import quickaction.PostActionData
import report.ReportResult
import reporting.ReportListener
import scroll.EndlessScrollListener
import sharechat.library.cvo.ListType
import sharechat.library.cvo.chat.MessageType
import sharechat.library.cvo.util.UserBlockedException
import shareoption.AppShareOption
import shareoption.ShareActionOption
import shareoption.ShareEntity
import shareoption.ShareOption
import sharepackage.SharePackage
import sharesheet.ShareSheetListener
import app.sharehandler.PostShareUtil
import sharing.ShareCallback
import analytics2.EventStorage
import viewutils.dpToPx
import viewutils.hideView
import viewutils.showView
import javax.inject.Inject

/**
 * Base fragment that shows posts in a grid, loads them page by page and handles the common post and share actions.
 */
abstract class BasePostGridFragment<T : PostGridView>
    : BaseMvpFragment<T>(), PostGridView, SwipeRefreshLayout.OnRefreshListener,
        PostActionListener, ReportListener, ErrorActionListener,
        PostGridItemListener, LoginListener, ShareSheetListener, QuickViewDialogFragment.Listener,
        PostActionsListener, ListActions {

    companion object {}

    /**
     * Found in onViewCreated; being lateinit, any use before that throws.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Created in setupRecyclerView; until then every adapter?.run block is skipped, so view
     * callbacks that arrive earlier change nothing.
     */
    @JvmField
    var adapter: PostGridAdapter? = null
    /**
     * Set in setupRecyclerView, which is why resetFeedState and showPosts check isInitialized
     * before resetting it.
     */
    lateinit var mScrollListener: ScrollListener
    /**
     * Set in onAttach to the parent fragment when it implements PostGridHost, else null;
     * hideProgress tells it through onPostsLoaded.
     */
    private var parentHost: PostGridHost? = null
    /**
     * Top padding in dp, converted in setupRecyclerView; subclasses may override it.
     */
    open val paddingTop: Int = 8
    /**
     * Bottom padding in dp; clipToPadding = false lets the last row scroll up past it instead of
     * being cut off.
     */
    private val gridBottomPadding: Int = 60
    /**
     * While above zero, an empty end-of-feed result on another creator's profile reloads instead
     * of showing the no-posts view, and each such reload lowers it by one.
     */
    open var position: Int = 0

    @Inject
    lateinit var mPostShareUtil: PostShareUtil

    @Inject
    lateinit var shareHelper: ShareHelper

    @Inject
    lateinit var mGaltaNoNavigator: GaltaNoNavigator

    @Inject
    lateinit var dataHelper: EventStorage

    @Inject
    lateinit var postRepository: PostRepository

    /**
     * Assigned in onCreateView; showPosts, showError, showErrorView and hideProgress read it.
     */
    var binding: FragmentPostBaseBinding by releaseOnDestroy()

    /**
     * Overwritten by onShareOptionSelected and passed to PostShareUtil in launchShareIntent, so a
     * later share uses the variant of the last share option picked.
     */
    var landingExperience = VideoSharingRevampVariant.CONTROL

    /**
     * Rebuilt in onAttach from the screen name and the KEY_REFERRER argument; used for chat share
     * events, quick-view args and share intents.
     */
    @JvmField
    var feedReferrer = Referrer()

    /** Where an app-update prompt would show; the store's update service is not here. */
    var lastAppUpdatePlacement: PlacementSource? = null

    /**
     * onCreateView binds this view to the instance returned here, and presenter() and
     * providePresenter call it on every use.
     */
    abstract fun getPresenter(): PostGridPresenter<T>

    fun presenter(): PostGridPresenter<T> = getPresenter()

    /**
     * Used as the referrer's current screen, the quick-view and action-sheet referrer, and the
     * default log tag.
     */
    abstract fun getScreenName(): String

    open fun getLogTag(): String = getScreenName()

    abstract fun getFeedType(): FeedType

    open fun getAudioId(): String? = null

    /** Told of a tap on a tile, with its place; null leaves the tap to the grid's item listener. */
    open fun createPostActionListener(): PostActionListener? = null

    /**
     * Only records the placement in lastAppUpdatePlacement.
     */
    fun checkForAppUpdate(placementSource: PlacementSource) {
        lastAppUpdatePlacement = placementSource
    }

    /**
     * Swipe-to-refresh clears the grid and paging state; it makes no fetch call itself.
     */
    override fun onRefresh() = resetFeedState()

    /**
     * The count is read before clearing so notifyItemRangeRemoved covers every old item, e.g. 24
     * posts gives a removal of 24 items from index 0. Resetting the scroll listener restarts its
     * paging so the next near-end scroll loads again.
     */
    override fun resetFeedState() {
        adapter?.run {
            val itemCount = posts.size
            posts.clear()
            notifyItemRangeRemoved(0, itemCount)
        }
        if (this::mScrollListener.isInitialized) mScrollListener.reset()
    }

    /**
     * Listener handed to every tile; subclasses may return another one or null.
     */
    open fun getAdapterListener(): PostGridItemListener? {
        return this
    }

    /**
     * Called by the presenter with the feed key; being final, every grid gets the same padding,
     * layout, paging and adapter setup.
     */
    final override fun setupRecyclerView(feedKey: String) {

        recyclerView.run {

            // Padding is given in dp and converted for this context; with the defaults that is 8
            // dp at the top and 60 dp at the bottom.
            setPadding(0, dpToPx(paddingTop, context), 0, dpToPx(gridBottomPadding, context))
            recyclerView.clipToPadding = false
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            val layoutManager = NpaGridLayoutManager(recyclerView.context).apply {
                initialPrefetchItemCount = 6
            }

            recyclerView.layoutManager = layoutManager
            this.layoutManager = layoutManager

            // A new scroll listener is bound to this layout manager and reset so paging starts
            // fresh; its onLoadMore calls loadPosts(false).
            mScrollListener = ScrollListener(layoutManager)
            mScrollListener.reset()
            addOnScrollListener(mScrollListener)
            // Grid spacing of 2 dp, converted to pixels.
            addItemDecoration(GridSpacingDecoration(toPx(2f, context).toInt(),
                    3,
                    false))
            setHasFixedSize(true)
            // Each call makes a new adapter, replacing any earlier one; the fragment keeps the
            // reference so the view callbacks can edit its posts list directly.
            this@BasePostGridFragment.adapter = PostGridAdapter(getAdapterListener(), feedKey, createPostActionListener())
            this.adapter = this@BasePostGridFragment.adapter
        }
    }

    /**
     * Finds the entry with indexOf, which relies on PostModel equality, and replaces the post at
     * that index.
     */
    final override fun updatePost(postModel: PostModel) {
        adapter?.run {
            setPost(posts.indexOf(postModel), postModel)
        }
    }

    /**
     * For the first page, the old posts are removed and paging is reset before the new data is
     * appended.
     */
    final override fun showPosts(data: List<PostModel>, isFirstSet: Boolean) {
        if (isFirstSet) {
            adapter?.run {
                val itemCount = posts.size
                posts.clear()
                notifyItemRangeRemoved(0, itemCount)
            }
            if (this::mScrollListener.isInitialized) {
                mScrollListener.reset()
            }
        }

        // An empty page with an empty grid leads to one of three outcomes: a retry error while the
        // presenter has not reached the end, a reload on another creator's profile while position
        // is above zero, or else the no-posts view.
        if (data.isEmpty()) {
            if (adapter?.itemCount == 0) {
                if (!presenter().hasReachedEnd()) {
                    showErrorView(ErrorMetaFactory.retryError(3, null, ::onRetryButtonClick, false))
                } else if (!isSelfProfile() && position > 0) {
                    loadPosts(true)
                    position -= 1
                    getAnalyticsManager().errorTracker().trackEmptyState(null, "no_item_in_other_creator_profile")
                } else {
                    showErrorView(getNoPostsErrorType())
                }
            } else {
                // Posts are already shown, so an empty page only hides any earlier error.
                binding.errorContainer.hideView()
            }
        } else {
            binding.errorContainer.hideView()
        }
        binding.progressBar.hideView()
        // New posts are appended after the current items; e.g. 12 shown and 6 new gives an insert
        // notice of 6 items at index 12.
        adapter?.run {
            val dataSetItemCount = itemCount
            if (data.isNotEmpty()) {
                posts.addAll(data)
                notifyItemRangeInserted(dataSetItemCount, data.size)
            }
        }
    }

    /**
     * Passed on to the presenter with a context from launchWithContext.
     */
    final override fun showListUpdated(listId: String, postId: String, listType: ListType, reportStatus: Boolean) {
        launchWithContext { context, _ ->
            presenter().onListUpdated(context, listId, postId, listType, reportStatus)
        }
    }

    /**
     * Zero state for an empty grid; its description joins the empty-data text and the no-posts
     * message.
     */
    private fun getNoPostsErrorType() = ErrorMeta(
            errorDrawable = R.drawable.ic_no_post,
            errorMsg = getString(R.string.error_msg_no_posts),
            resultDescription = getString(CoreR.string.empty_data_event_txt) + " - " + getString(R.string.error_msg_no_posts)
    )

    /**
     * Retry from an error view reloads in error mode.
     */
    private fun onRetryButtonClick() {
        loadPosts(true)
    }

    /**
     * Open so subclasses can show their own zero state.
     */
    open fun showErrorView(zeroStateError: ErrorMeta) {
        binding.errorContainer.showView()
        binding.errorContainer.bindError(zeroStateError, this, null, false)
    }

    /**
     * Three cases: a blocked user shows the server's message and clears the grid; any other error
     * with an empty grid shows a no-data view with retry; otherwise the posts stay and a toast
     * tells whether it was a network error.
     */
    final override fun showError(throwable: Throwable) {
        if (throwable is UserBlockedException) {
            val errorMessage = throwable.status.errorMessage
            showErrorView(ErrorMetaFactory.fromMessage(errorMessage))
            // The grid is emptied after the error view appears, so none of the blocked user's
            // posts stay visible.
            adapter?.run {
                val dataSetItemCount = posts.size
                posts.clear()
                notifyItemRangeRemoved(0, dataSetItemCount)
            }
        } else if (adapter?.itemCount == 0) {
            val noPostsErrorMessage = getString(R.string.error_msg_no_posts)
            val loadingFailedMessage = getString(CoreR.string.empty_data_event_txt) +
                    "" + getString(R.string.error_msg_no_posts)
            showErrorView(
                    ErrorMetaFactory.noDataError(
                            errorMsg = noPostsErrorMessage,
                            resultDescription = loadingFailedMessage,
                            customAction = ::onRetryButtonClick
                    )
            )
        } else {
            val message = context?.getString(
                    if (throwable is NetworkException) {
                        LiteR.string.neterror
                    } else {
                        LiteR.string.oopserror
                    }
            )
            // message is null when the fragment has no context, and then no toast is shown.
            if (message != null) {
                toast(requireContext(), message, 0)
            }
        }
    }

    /**
     * Handles a share sheet pick for a post in this grid; entities the adapter cannot find, or
     * that are not posts, are ignored. The chosen landing variant is kept first for later share
     * intents.
     */
    final override fun onShareOptionSelected(entity: ShareEntity, option: ShareOption, exoPlayer: String?,
                    users: List<String>, landingExperience: VideoSharingRevampVariant) {
        this.landingExperience = landingExperience
        val model = adapter?.findPost(entity.entityId())
        if (model != null && entity is ShareEntity.Post) {
            when (option) {
                is AppShareOption -> {
                    // App shares go ahead only when the post has an id.
                    val pkgInfo = option.shareApp.sharePackage
                    val postId = model.postId
                    if (postId != null) {
                        when (pkgInfo) {
                            SharePackage.MOJ_CHAT -> {
                                // With users chosen, the post goes straight to them; otherwise,
                                // when exoPlayer is non-null, the chat share sheet opens and its
                                // result is passed to the presenter.
                                if (users.isNotEmpty()) {
                                    presenter().sendPostToUsers(context,
                                            exoPlayer, MessageType.POST.name,
                                            users)
                                } else if (exoPlayer != null) {
                                    val shareHandle = ShareMessageBottomFragment.show(
                                            childFragmentManager,
                                            MessageType.POST.name,
                                            exoPlayer,
                                            ShareSource(feedReferrer.toEvent("share", model.postId)))
                                    // The listener is keyed by the sheet's request key and bound
                                    // to the view's lifecycle owner.
                                    childFragmentManager.setFragmentResultListener(shareHandle.requestKey,
                                            viewLifecycleOwner) { _, result ->
                                        presenter().onChatShareResult(result, model, pkgInfo)
                                    }
                                }
                            }

                            SharePackage.COPY_CLIPBOARD -> {
                                // Copying needs the inner post; a model without one copies
                                // nothing.
                                model.post?.let {
                                    presenter().copyPostLink("feed_share_button", pkgInfo, it)
                                }
                            }

                            SharePackage.EMBED -> {
                                // The embed click is tracked before the embed code is requested.
                                presenter().trackEmbedClicked(postId)
                                launchWithContext { context, _ ->
                                    presenter().shareEmbedCode(context, postId)
                                }
                            }

                            else -> {
                                // Every other app is shared to through the presenter with the
                                // activity.
                                launchWithContext { _, activity ->
                                    presenter().sharePostToApp(activity, model, pkgInfo)
                                }
                            }
                        }
                    }
                }

                is ShareActionOption -> {
                    handleShareAction(model, option)
                }

                else -> Unit
            }
        }
    }

    /**
     * Removes the first post with this id, if any. When the grid is then empty it shows the zero
     * state, and a ProfilePostFragmentMoj also tells its profile presenter. onPostCountChanged
     * runs every time with the new count, or 0 without an adapter.
     */
    final override fun removePost(postId: String) {
        adapter?.run {
            val pos = posts.indexOfFirst { it.post?.postId == postId }
            if (pos != -1) {
                posts.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }
        if (adapter?.itemCount == 0) {
            showErrorView(getNoPostsErrorType())
            if (this is ProfilePostFragmentMoj) {
                getProfilePostPresenter().onEmptyPosts()
            }
        }
        onPostCountChanged(adapter?.itemCount ?: 0)
    }

    final override fun refreshFeed() {
        presenter().refresh()
    }

    /**
     * The model is looked up before removePost drops it, so tracking and the report-submitted
     * sheet still get the post and its author. Nothing runs without an adapter.
     */
    final override fun onPostReported(reportResult: ReportResult) {
        adapter?.run {
            val model = findPost(reportResult.postId)
            model?.post?.run {
                presenter().trackReport(this, reportResult)
            }
            showReportSubmitted(reportResult.postId, model)
            removePost(reportResult.postId)
            // The snackbar needs the fragment's view and is skipped when there is none.
            view?.run { Snackbar.make(this, this.context.getString(R.string.report_success_string), Snackbar.LENGTH_LONG).show() }
        }
    }

    /** Tells that the report of [postId] was filed, offering to block (or unblock) its author. */
    private fun showReportSubmitted(postId: String, model: PostModel?) {
        // Without a model the sheet gets a null user id, an empty handle and a not-blocked state.
        val user = model?.user
        val sheet = ReportSubmittedBottomSheet()
        sheet.arguments = bundleWith("USER_ID" to user?.userId, "HANDLE_NAME" to (user?.handleName ?: ""),
                "BLOCK_STATUS" to (user?.blockStatus?.isBlockedByMe ?: false), "USER_BLOCK_EXTRAS" to bundleWith("POST_ID" to postId))
        sheet.show(childFragmentManager, sheet.TAG)
    }

    /**
     * Runs on the UI dispatcher in the view scope; the grid asks its parents not to intercept the
     * ongoing touch while the dialog opens.
     */
    final override fun openQuickView(post: PostModel) {
        viewScope().launch(uiDispatcher()) {
            recyclerView.requestDisallowInterceptTouchEvent(true)
            // A post without an id is passed as an empty string.
            val postId = post.post?.postId ?: ""
            val quickViewArgs = QuickViewArgs.create(feedReferrer.withComponent(null), null, getScreenName(), 15)
            val fragment = QuickViewDialogFragment()
            fragment.post = post
            val bundle = bundleWith("POST_ID" to postId)
            putQuickViewArgs(bundle, quickViewArgs)
            fragment.arguments = bundle
            // dismissQuickViewDialog looks the dialog up by this same tag, so the two must match.
            fragment.show(childFragmentManager, "VideoPeekDialogFragment")
        }
    }

    /**
     * Looks the dialog up by its tag; does nothing when none is shown.
     */
    final override fun dismissQuickViewDialog() {
        viewScope().launch(uiDispatcher()) {
            (childFragmentManager.findFragmentByTag("VideoPeekDialogFragment")
                    as? DialogFragment)?.dismiss()
        }
    }

    final override fun showDownloadingToast() {
        context?.run { toast(this, getString(R.string.downloading), 0) }
    }

    /**
     * Tells the parent host, if any, that loading finished, then hides the spinner.
     */
    final override fun hideProgress() {
        parentHost?.onPostsLoaded()
        binding.progressBar.hideView()
    }

    /**
     * Adding and removing both go through updatePostList: the last flag is false here and true in
     * removeFromList, and the playlist tag is passed as the referrer.
     */
    final override fun addToList(postId: String, listType: ListType, playListTag: String) {
        presenter().updatePostList(postId, playListTag, listType, false)
    }

    override fun removeFromList(postId: String, listType: ListType) {
        presenter().updatePostList(postId, "", listType, true)
    }

    /**
     * Snackbars attach to the activity's content view, while toasts need only a context; either is
     * skipped when the fragment is detached.
     */
    final override fun showMessage(stringRes: Int, isSnackBar: Boolean) {
        if (isSnackBar) {
            activity?.let {
                it.findViewById<View>(android.R.id.content)?.run {
                    showSnackbar(this, getString(stringRes))
                }
            }
        } else {
            context?.run {
                toast(this, getString(stringRes), 0)
            }
        }
    }

    /**
     * FULL_SCREEN and BOTTOM_SHEET both show LoginFragmentRevamp and differ only in its last flag;
     * other variants show LoginFragment.
     */
    final override fun launchLoginScreen(elanAutoRecall: LoginSource, loginVariant: LoginVariant) {
        launchWithContext { _, _ ->
            when (loginVariant) {
                LoginVariant.FULL_SCREEN -> LoginFragmentRevamp.show(childFragmentManager, elanAutoRecall, false)
                LoginVariant.BOTTOM_SHEET -> LoginFragmentRevamp.show(childFragmentManager, elanAutoRecall, true)
                else -> LoginFragment.show(childFragmentManager, elanAutoRecall)
            }
        }
    }

    /**
     * shareDirectly picks PostShareUtil's direct share or its regular share; both get the current
     * feedReferrer and landingExperience.
     */
    final override fun launchShareIntent(postId: String, referrer: String, callback: ShareCallback,
                    packageInfo: SharePackage, shareDirectly: Boolean, shareSource: String) {
        launchWithContext { _, activity ->
            if (shareDirectly) {
                mPostShareUtil.sharePostDirectly(activity, postId, packageInfo, callback, shareSource,
                        feedReferrer, landingExperience)
            } else {
                mPostShareUtil.sharePost(activity, postId, packageInfo, callback, shareSource,
                        feedReferrer, landingExperience = landingExperience)
            }
        }
    }

    /**
     * Opens the post's quick view and, over it, its action sheet; what is picked there comes back through
     * [PostActionsListener] and [ListActions], and a handled action closes the quick view.
     */
    override fun onPostLongPressed(post: PostModel) {
        // A post without an id ignores the long press.
        val postId = post.postId ?: return
        // openQuickView launches a coroutine for the dialog, while the action sheet is shown here
        // directly on the same child fragment manager.
        openQuickView(post)
        val sheet = PostActionsDialogFragment()
        sheet.arguments = bundleWith("postId" to postId, "REFERRER" to getScreenName())
        sheet.show(childFragmentManager, sheet.sheetTag)
    }

    override fun handleNotInterested(action: NotInterestedAction, presentationType: PresentationType) {
        // Only removes the post from the grid; presentationType is not read.
        action.post.postId?.let { removePost(it) }
    }

    override fun onPostActionHandled(dismissed: Boolean) {
        // Closes the quick view only when the action sheet reports it was dismissed.
        if (dismissed) dismissQuickViewDialog()
    }

    override fun onPostActionRequested(postAction: ActionItem) {
        // Only REPORT is handled here; other menu options do nothing.
        if (postAction.type == PostMenuOption.REPORT) reportPost(postAction.postItem)
    }

    override fun saveToList(postId: String, listType: ListType, referrer: String) {
        presenter().updatePostList(postId, referrer, listType, false)
    }

    override fun changeFavourite(postId: String?, listType: ListType) {
        // A favourite change here always removes the post from the list.
        postId?.let { removeFromList(it, listType) }
    }

    /** Opens the report sheet of [post]; a filed report goes to the post backend, then comes back as [onPostReported]. */
    override fun showReportSheet(post: PostModel) {
        // A post without an id ignores the request.
        val postId = post.postId ?: return
        val user = post.user
        val sheet = PostReportBottomSheetFragment.PostReportBottomSheetFragmentCompanion.newInstance(postId, "grid_report",
                user?.userId, user?.handleName ?: "", user?.blockStatus?.isBlockedByMe ?: false, false)
        // The reason id is compared with the text of the SPAM and NUDITY reasons to set the spam
        // and nsfw flags; e.g. a reason equal to the SPAM text gives spam true and nsfw false, and
        // a missing id gives both false.
        sheet.submitListener = ReportSubmitListener { report ->
            val reason = report.reportId ?: ""
            val spam = reason == getString(ReportReason.SPAM.id)
            val nsfw = reason == getString(ReportReason.NUDITY.id)
            viewScope().launch(uiDispatcher()) {
                // Success goes through onPostReported like any other report; failure shows the
                // generic error toast.
                if (ReportPost(postRepository, postId, reason, report.freeText ?: "", spam, nsfw).submitReport()) {
                    onPostReported(ReportResult(postId, report.reportId))
                } else showMessage(LiteR.string.oopserror, false)
            }
        }
        sheet.show(childFragmentManager, sheet.tag)
    }

    final override fun onPostClicked(post: PostModel) {
        // Passed to the presenter with the self-profile flag.
        presenter().onPostClicked(post, isSelfProfile())
    }

    /**
     * Empty here; subclasses may override it.
     */
    override fun toggleEmptyState(isExoPlayer: Boolean) {
    }

    override fun updateHeader(title: String?) {
    }

    /**
     * Login success needs no work here; onLoginComplete does the refresh.
     */
    final override fun onLoginSuccess(loginResponse: LoginResponse) {
    }

    final override fun onLoginComplete() {
        // Refreshes the feed through the presenter once login finishes.
        presenter().refreshAfterLogin()
    }

    override fun onPostVisible(position: Int, postModel: PostModel) {
    }

    final override fun onPostPreviewUpdated(isVideoLoop: Boolean?, postId: String?,
                    postTitle: String?, desc: String?) {
    }

    final override fun showAddToListSheet(postId: String, refComponent: String, listType: ListType, isAlreadyReported: Boolean) {
        // Opens the list picker through the presenter with a context.
        launchWithContext { context, _ ->
            presenter().openListPicker(context, postId, refComponent, listType, isAlreadyReported)
        }
    }

    /**
     * Maps quick-view actions onto the grid's own handlers: favourites use ListType.COLLECTION,
     * playlists ListType.PLAYLIST with the quick_view_bottom_sheet referrer, and other actions do
     * nothing.
     */
    final override fun onPostActionClicked(postAction: PostActionData) {
        when (postAction.action) {
            PostAction.DOWNLOAD -> postAction.postModel.run { downloadPost(this) }
            PostAction.REPORT -> reportPost(postAction.postModel)
            PostAction.SAVE_TO_FAVOURITE -> postAction.postModel.post?.postId?.let { addToList(it, ListType.COLLECTION, "") }
            PostAction.CHANGE_FAVOURITE -> postAction.postModel.post?.postId?.let { removeFromList(it, ListType.COLLECTION) }
            PostAction.SAVE_TO_PLAYLIST -> postAction.postModel.post?.postId?.let { addToList(it, ListType.PLAYLIST, "quick_view_bottom_sheet") }
            else -> {
            }
        }
    }

    private fun reportPost(post: PostModel) {
        // Reporting is handed to the presenter with a context.
        launchWithContext { context, _ ->
            presenter().reportPost(context, post)
        }
    }

    /**
     * Inner so that onLoadMore can call the fragment's loadPosts; the page number is not passed
     * on.
     */
    inner class ScrollListener(layoutManager: NpaGridLayoutManager) : EndlessScrollListener(layoutManager) {
        final override fun onLoadMore(page: Int) {
            loadPosts(false)
        }
    }

    /**
     * startDownload takes no post, so the post is stored with setDownloadPost first; this also
     * holds for the download started later from onRequestPermissionsResult.
     */
    fun downloadPost(post: PostModel) {
        presenter().trackDownloadClicked(post)
        presenter().setDownloadPost(post)
        val isSaved = post.localEntity?.savedToAppGallery == true
        // Posts already saved to the gallery, or gallery saving turned off, go to
        // onAlreadyDownloaded instead.
        if (!isSaved && presenter().isGallerySaveEnabled()) {
            if (context?.hasPermissionsToDownload() == true) {
                presenter().startDownload()
            } else {
                // Request code 1: download once storage access is granted
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }
        } else {
            presenter().onAlreadyDownloaded()
        }
    }

    /**
     * Called from onViewCreated after the list views are found; swipe refresh is turned off before
     * the presenter is set up and asked for its first data.
     */
    open fun setupView() {
        swipeRefreshLayout.isEnabled = false
        presenter().setUp()
        presenter().fetchInitialData()
    }

    final override fun providePresenter(): MvpPresenter<T> = presenter()

    /**
     * Open so subclasses can handle more share actions; a post without an id is ignored.
     */
    open fun handleShareAction(model: PostModel, action: ShareActionOption) {
        val postId = model.postId ?: return

        when (action.type) {
            ShareActionOption.Type.DOWNLOAD -> downloadPost(model)
            ShareActionOption.Type.POST_INSIGHTS -> {
                context?.let {
                    // The insights intent gets the post id, or an empty string, with the
                    // longPressShareMenu referrer.
                    it.startActivity(mGaltaNoNavigator.getPostInsightsIntent(it, model.postId ?: "", "longPressShareMenu"))
                }
            }
            ShareActionOption.Type.NOT_INTERESTED -> {
                launchWithContext { _, _ ->
                    NotInterestedReasonBottomSheet.Companion.show(childFragmentManager, postId)
                }
            }
            ShareActionOption.Type.ADD_TO_FAVOURITES -> {
                // The add and remove pairs differ only in the last flag, false to add and true to
                // remove, all with the share_bottom_sheet referrer.
                presenter().updatePostList(postId, referrer = "share_bottom_sheet", listType = ListType.COLLECTION, reportedStatus = false)
            }
            ShareActionOption.Type.REMOVE_FAVOURITES -> {
                presenter().updatePostList(postId, referrer = "share_bottom_sheet", listType = ListType.COLLECTION, reportedStatus = true)
            }
            ShareActionOption.Type.ADD_TO_PLAYLIST -> {
                presenter().updatePostList(postId, referrer = "share_bottom_sheet", listType = ListType.PLAYLIST, reportedStatus = false)
            }
            ShareActionOption.Type.REMOVE_FROM_PLAYLIST -> {
                presenter().updatePostList(postId, referrer = "share_bottom_sheet", listType = ListType.PLAYLIST, reportedStatus = true)
            }
            ShareActionOption.Type.REPORT -> reportPost(model)
            // Block and unblock share one path: the presenter gets the current block state, false
            // when unknown, and toggles it. A post without a user does nothing.
            ShareActionOption.Type.BLOCK, ShareActionOption.Type.UNBLOCK -> {
                model.user?.let { user ->
                    val userId = user.userId
                    val isUserBlocked = user.blockStatus?.isBlockedByMe ?: false
                    val handle = user.handleName
                    launchWithContext { context, _ ->
                        presenter().toggleBlock(context, userId, isUserBlocked, handle, postId)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * fromError is true for retries and empty-page reloads, and false for scroll paging.
     */
    fun loadPosts(fromError: Boolean) {
        presenter().fetchPosts(fromError)
    }

    override fun onRetryClick() {
        loadPosts(true)
    }

    final override fun onLoginCancelled() {
    }

    /**
     * The list views are found after super runs; setupView then starts the first fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.requireViewById(R.id.recyclerView)
        swipeRefreshLayout = view.requireViewById(R.id.swipeRefreshLayout)
        setupView()
    }

    /**
     * Host and referrer are set at attach time, before the view is created, so later share and
     * quick-view calls see this screen's referrer.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentHost = parentFragment as? PostGridHost
        feedReferrer = Referrer(currentScreen = getScreenName(), previousScreen = arguments?.getString("KEY_REFERRER"))
    }

    /**
     * The presenter takes this view before the layout is inflated; binding is then set and its
     * root returned.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (presenter() as BasePresenter).takeView(this)
        binding = FragmentPostBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Code 1, asked for by downloadPost, starts the download when the first permission was
     * granted. Code 2 shows a storage-permission toast when download permission is still missing
     * and then always tells the presenter.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) presenter().startDownload()
            2 -> {
                context?.apply {
                    if (!hasPermissionsToDownload()) {
                        toast(this, getString(R.string.storage_permission), 1)
                    }
                }
                presenter().onStoragePermissionResult()
            }
        }
    }

    /**
     * Subclasses showing the user's own profile return true; it changes empty-page handling in
     * showPosts and is sent with post clicks.
     */
    open fun isSelfProfile() = false

    /**
     * Hook run after every removePost with the remaining post count.
     */
    open fun onPostCountChanged(listSize: Int) {
    }
}
