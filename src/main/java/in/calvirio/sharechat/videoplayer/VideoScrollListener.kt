/*
 * Reacts to scroll-state changes of the video feed's RecyclerView by driving the
 * VideoPlayerFragment and its presenter. Each change first syncs a parent container's icon and may
 * switch to For You from a bound zero state. Non-idle scrolling only removes the add-to-list
 * tooltip. When scrolling settles, the last completely visible position drives story swipe
 * tracking, presenter updates, badge counting, neighbour URL data and a lazily created action
 * callback. While connected, the playback state may then switch the feed tab.
 */
package `in`.calvirio.sharechat.videoplayer

import adconfig.AdConfigEntry
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appupdate.PlacementSource
import exploretooltip.exploreTooltipCoroutine
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import `in`.calvirio.sharechat.mojvideoplayer.MojVideoPlayerActivity
import kotlinx.coroutines.launch
import app.videoplayer.coroutines.VideoPlayerActionCallback
import prefs.PrefsHelper
import uiextensions.showView
import viewextensions.hideView
import viewextensions.isVisible
import viewextensions.setVisible

class VideoScrollListener(private val videoPlayerFragment: VideoPlayerFragment): RecyclerView.OnScrollListener() {


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val presenter = videoPlayerFragment.presenter
        // Only a VideoProfileContainerFragment parent nested in a VideoHomeContainerFragment gets
        // its icon set to the inverse of shouldHideIcon; any other chain leaves it untouched.
        videoPlayerFragment.parentFragment.apply {
            val itemPosition = this as? VideoProfileContainerFragment
            val parent = itemPosition?.parentFragment as? VideoHomeContainerFragment
            parent?.binding?.iconView?.setVisible(!parent.shouldHideIcon)
        }
        // Navigate to zero state
        videoPlayerFragment.apply {
            // return@apply leaves only this apply block, so the rest of the method still runs,
            // even after the tab switch below.
            val homeFragmentList = mAdapter ?: return@apply
            // All four must hold (zero state bound, connected, not following, muted) before the
            // feed moves to For You and reports no more items.
            if (homeFragmentList.isZeroStateBound && presenter.isConnected() && !presenter.isFollowing() && presenter.isMuted()) {
                feedListener?.onTabSelected(VideoPlayerFragment.FeedTab.FOR_YOU)
                presenter.onNoMoreItems()
                return@apply
            }
        }
        // Page handling happens only when idle with an attached activity; any other case just
        // removes the tooltip.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || videoPlayerFragment.activity == null) {
            videoPlayerFragment.removeAddToListTooltip()
        } else {
            // Reaching here means activity is non-null; a finishing activity or blocking child
            // fragments fall to the tooltip removal below.
            if (!videoPlayerFragment.activity!!.isFinishing && videoPlayerFragment.hasNoBlockingChildFragments()) {
                // remove coach mark view
                videoPlayerFragment.view?.let {
                    val viewGroup = (it as? ViewGroup)
                    val coachMark = viewGroup?.findViewById<View>(R.id.onBoardingCoachMarkView)
                    if (coachMark != null) {
                        viewGroup?.removeView(coachMark)
                    }
                }
                val layoutManager = videoPlayerFragment.binding.recyclerView.layoutManager as LinearLayoutManager
                // This is RecyclerView.NO_POSITION (-1) when no item is fully visible, which the
                // steps below guard against.
                val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                itemPosition@ lastCompletelyVisibleItemPosition?.let {
                    val homeFragmentList = videoPlayerFragment.mAdapter
                    // Settling on the last item after onboarding pauses the feed and hides the
                    // bottom bar; the plain return then exits the whole method, skipping the
                    // connection checks at the end.
                    if (homeFragmentList != null && it == homeFragmentList.itemCount - 1 && PrefsHelper.isOnboardingShown(homeFragmentList.onboardingUserId)) {
                        videoPlayerFragment.isPaused = true //set state as paused
                        videoPlayerFragment.bottomBarCallback?.setPost(null)
                        videoPlayerFragment.bottomBarCallback?.setBottomBarVisible(false)

                        // The follow-status check waits until the fragment is at least STARTED,
                        // and the position is selected only if it returns true.
                        videoPlayerFragment.lifecycleScope.launchWhenStarted {
                            val isConnected = presenter.checkFollowStatus()
                            if (isConnected) {
                                videoPlayerFragment.setSelectedPosition(it)
                            }
                        }
                        return
                    }
                    if (videoPlayerFragment.feedType === VideoFeedType.VIDEO_FEED) {
                        videoPlayerFragment.mAdapter?.getPostModel(it)
                            ?.let { postModel -> presenter.onPostHidden(postModel) }
                    }
                    // Clears a pause flag, such as the one set for the last item, and shows the
                    // bottom bar again.
                    if (videoPlayerFragment.isPaused) {
                        videoPlayerFragment.bottomBarCallback?.setBottomBarVisible(true)
                        videoPlayerFragment.isPaused = false
                    }

                    // lastDownloadProgress holds the previously settled position, so the
                    // comparison gives the swipe direction: previous 3 and now 4 is up, now 2 is
                    // down, equal enables auto-scroll.
                    if (videoPlayerFragment.isFollowingFeedActive() && videoPlayerFragment.binding.storyHolder
                            .isVisible() && it >= 0) {
                        if (it > videoPlayerFragment.lastDownloadProgress) {
                            videoPlayerFragment.setVideoState(
                                newState = false,
                                isPaused = true,
                                isAutoplay = true,
                            )
                            // Each upward swipe counts initialPosition down while it is positive;
                            // at 0 the second story state is hidden and onSwipe is skipped.
                            if (videoPlayerFragment.initialPosition > 0) {
                                videoPlayerFragment.binding.storyState2.showView()
                                videoPlayerFragment.initialPosition--
                                videoPlayerFragment.storyViewModel.onSwipe(
                                    it + 1,
                                    "swipe up"
                                )
                            } else {
                                videoPlayerFragment.binding.storyState2.hideView()
                            }
                        }
                        else if (videoPlayerFragment.lastDownloadProgress > it) {
                            videoPlayerFragment.setVideoState(
                                newState = false,
                                isPaused = true,
                                isAutoplay = true
                            )
                            // A downward swipe resets initialPosition from currentPosition so
                            // later upward swipes can count it down again.
                            videoPlayerFragment.initialPosition = videoPlayerFragment.currentPosition - 1
                            videoPlayerFragment.binding.storyState2.showView()
                            videoPlayerFragment.storyViewModel.onSwipe(
                                it + 1,
                                "swipe down"
                            )
                        }
                        else
                            videoPlayerFragment.autoScrollEnabled = true
                    }
                    // Keeps the position for the next direction check, clamping -1 to 0.
                    videoPlayerFragment.lastDownloadProgress = if (it >= 0) it else 0
                    // These presenter updates run even for -1; only the page-change work below is
                    // skipped.
                    presenter.updateRange(lastCompletelyVisibleItemPosition, videoPlayerFragment.currentIndex)
                    presenter.setPageIndex(it)
                    if (it == -1) {
                        return@let
                    }
                    // Runs only on a real page change; settling again on currentIndex skips all of
                    // it.
                    if (videoPlayerFragment.currentIndex != it) {
                        videoPlayerFragment.currentPageIndex = videoPlayerFragment.currentPageIndex + 1
                        videoPlayerFragment.sharedHomeViewModel.launchCount++

                        val numberOfSwipe = videoPlayerFragment.sharedHomeViewModel.shopEntryData.value?.animationConfig?.numberOfSwipe
                        // With numberOfSwipe 3, the fourth page change makes launchCount 4, which
                        // exceeds 3, so it resets to 1 and the badge count grows by one; a null
                        // badge value stays null.
                        if (numberOfSwipe != null && videoPlayerFragment.sharedHomeViewModel.launchCount > numberOfSwipe && videoPlayerFragment.sharedHomeViewModel.isLiveIconEnabled) {
                            videoPlayerFragment.sharedHomeViewModel.launchCount = 1
                            videoPlayerFragment.sharedHomeViewModel.notifBadgeCount.setValue(
                                videoPlayerFragment.sharedHomeViewModel.notifBadgeCount.value?.plus(1))
                        }

                        if (it > videoPlayerFragment.currentIndex)
                            presenter.setTopPadding(it)
                        presenter.setSpeed(videoPlayerFragment.currentPageIndex)
                        presenter.setPlayerHeight(videoPlayerFragment.currentPageIndex)
                        presenter.setAutoPlayDelay(it)
                        videoPlayerFragment.checkForAppUpdate(placementSource = PlacementSource.Feed(it))
                        // currentIndex still names the previously compared page here, so the old
                        // item is unmarked before the new one is marked and selected.
                        videoPlayerFragment.updateItemState(videoPlayerFragment.currentIndex, false)
                        videoPlayerFragment.updateItemState(it, true)

                        videoPlayerFragment.setSelectedPosition(it)

                        videoPlayerFragment.mAdapter!!.getPostModel(it)?.let {
                            videoPlayerFragment.bottomBarCallback?.setPost(it)
                            (videoPlayerFragment.activity as? MojVideoPlayerActivity)?.setAudioAndLens(
                                it.post
                            )
                        }
                        // getOrNull returns null past either end, so at position 0 there is no
                        // previous URL.
                        val postModelList = videoPlayerFragment.mAdapter!!.postModelList
                        val postModel =
                            postModelList.getOrNull(it)
                        val contentUrl = postModel?.contentUrl
                        val previousContentUrl =
                            postModelList.getOrNull(it - 1)?.contentUrl
                        val nextContentUrl =
                            postModelList.getOrNull(it + 1)?.contentUrl
                        // Missing URLs become empty strings and blank ones are dropped, leaving
                        // zero to two URLs, previous before next.
                        val array = arrayOf(previousContentUrl ?: "", nextContentUrl ?: "")
                        val list = ArrayList<String>()
                        for (element in array) {
                            if (!element.isBlank()) {
                                list.add(element)
                            }
                        }
                        presenter.onAdLoaded(AdConfigEntry(contentUrl, list))
                        val sharedHomeViewModel = videoPlayerFragment.sharedHomeViewModel
                        // viewModelScope ties the tooltip coroutine to the shared view model
                        // rather than to this fragment's lifecycle.
                        sharedHomeViewModel.viewModelScope.launch {
                            exploreTooltipCoroutine(sharedHomeViewModel, it)
                        }
                    }
                    // From position 5 onward the action callback is created once, set as the video
                    // cache util's listener and kept as popupMenuHelper; the null check prevents
                    // recreating it.
                    if (it >= 5) {
                        if (videoPlayerFragment.popupMenuHelper == null) {
                            val listener = VideoPlayerActionCallback(videoPlayerFragment)
                            videoPlayerFragment.videoCacheUtil.apply {
                                this.listener = listener
                            }
                            videoPlayerFragment.popupMenuHelper = listener
                        }
                    }
                }
            } else {
                videoPlayerFragment.removeAddToListTooltip()
            }
        }

        // Reached on every state change except after the end-of-list return above.
        if (presenter.isConnected()) {
            // Following feed: once past the playback position or with autoplay on, while not
            // following and muted, the feed switches to For You and reports no more items.
            if (presenter.playbackState === VideoFeedType.VIDEO_FOLLOWING_FEED && (videoPlayerFragment.currentIndex >= presenter.playbackPosition || presenter.isAutoPlayEnabled()) && !presenter.isFollowing() && presenter.isMuted()) {
                videoPlayerFragment.feedListener?.onTabSelected(VideoPlayerFragment.FeedTab.FOR_YOU)
                presenter.onNoMoreItems()
            }
            // Main feed: at or past visibleCount, not following and not muted, the feed switches
            // to Following and refreshes.
            if (presenter.playbackState === VideoFeedType.VIDEO_FEED && videoPlayerFragment.currentIndex >= presenter.visibleCount && !presenter.isFollowing() && !presenter.isMuted()) {
                videoPlayerFragment.feedListener?.onTabSelected(VideoPlayerFragment.FeedTab.FOLLOWING)
                presenter.refreshFeed()
            }
        }
    }

}
