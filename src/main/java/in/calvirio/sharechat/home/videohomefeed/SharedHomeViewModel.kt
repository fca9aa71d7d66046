/*
 * Holds plain observable fields that the container and its feeds read and write directly, plus a
 * small nudge pipeline. collectUnreadNotification switches the pipeline on, and setUnreadCounts
 * feeds it counts. emitNudge publishes the counts on topMenuNudgeFlow together with the latest
 * accepted nudge index. checkNudgeVisibility advances that index, and checkRedDotStatus prunes the
 * follow-feed dot against profilePageVisible.
 */
package `in`.calvirio.sharechat.home.videohomefeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed2.OnBoardingPostData
import gamification.GamificationAnimState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State the home shares between its container and the feeds inside it: which dots, banners and
 * animations show, paging, and what the feeds report back.
 */
class SharedHomeViewModel : ViewModel() {

    /** Whether the home feed is on screen. */
    val isFeedVisible = MutableStateFlow(false)

    val showFollowFeedDot = MutableLiveData(false)
    val showForYouDot = MutableLiveData(false)
    val isInternetAvailable = MutableLiveData(true)
    /**
     * selectFeedTab and feedStatus start empty, so their observers get nothing until a first value
     * is set.
     */
    val selectFeedTab = MutableLiveData<Int>()
    val isPagingEnabled = MutableLiveData(true)
    val showFollowingAnimation = MutableLiveData(false)
    val showConfettiAnimation = MutableLiveData(false)
    val showFollowProfiles = MutableLiveData(false)
    val playStreakAnimation = MutableLiveData(false)
    val changeVideoPauseValue = MutableLiveData(false)
    val feedStatus = MutableLiveData<OnBoardingPostData>()
    val notifBadgeCount = MutableLiveData(0)
    val profilePageVisible = VisibleState()
    val showExploreTooltip = MutableStateFlow(false)

    /** The shop entry on the top bar, and after how many swipes it animates. */
    val shopEntryData = MutableLiveData<ShopEntryData?>()

    /** Unread notifications and messages, and the nudge that shows them. */
    val topMenuNudgeFlow = MutableSharedFlow<Triple<Long, Long, Int>>(extraBufferCapacity = 4)
    /**
     * Like topMenuNudgeFlow, these flows have no replay. A collector gets only events emitted
     * after it subscribes, and tryEmit with no collector drops the event.
     */
    val followingTabSelectedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val streakAnimStateFlow = MutableSharedFlow<GamificationAnimState>(extraBufferCapacity = 4)

    /** Swipes since the last live-icon nudge. */
    var launchCount = 0
    var isLiveIconEnabled = false

    private var unreadNotifications = 0L
    private var unreadMessages = 0L
    /**
     * A value of -1 means no nudge index has been accepted yet.
     */
    private var nudgeIndex = -1
    private var collectingUnread = false

    fun setFeedVisible(visible: Boolean) {
        isFeedVisible.value = visible
    }

    /** Starts showing unread counts in the top menu; once per home. */
    fun collectUnreadNotification() {
        // The flag makes repeat calls no-ops. Counts set earlier are published at once.
        if (collectingUnread) return
        collectingUnread = true
        emitNudge()
    }

    /** Counts that arrived; the top menu's nudge shows them when any is unread. */
    fun setUnreadCounts(notifications: Long, messages: Long) {
        unreadNotifications = notifications
        unreadMessages = messages
        // Before collection starts, the counts are only stored.
        if (collectingUnread) emitNudge()
    }

    private fun emitNudge() {
        if (unreadNotifications > 0 || unreadMessages > 0) {
            // Example: counts 3 and 0 before any index is accepted give Triple(3, 0, 0), because
            // -1 is raised to 0. Counts 0 and 0 emit nothing.
            topMenuNudgeFlow.tryEmit(Triple(unreadNotifications, unreadMessages, nudgeIndex.coerceAtLeast(0)))
        }
    }

    /** The nudge at [index] shows once; a later or equal index is dropped. */
    fun checkNudgeVisibility(index: Int) {
        // Example: starting from -1, index 0 is taken. After that, 2 is taken and 1 is ignored.
        if (index > nudgeIndex) {
            nudgeIndex = index
            // Only index 0 can keep showFollowProfiles on, and it never turns it on. Any higher
            // accepted index turns it off.
            showFollowProfiles.value = index == 0 && showFollowProfiles.value == true
        }
    }

    /** Dots show again only for feeds with something new since last seen. */
    fun checkRedDotStatus() {
        // Only the follow-feed dot is touched. It stays on if it was on and the profile page is
        // not visible; otherwise it is turned off.
        showFollowFeedDot.value = showFollowFeedDot.value == true && profilePageVisible.flow.value.not()
    }

    fun onVideoPageSelected() {
        profilePageVisible.update(false)
    }
}

/** Whether a page is visible, as a state flow that [update] sets. */
class VisibleState {
    val flow = MutableStateFlow(false)

    fun update(visible: Boolean) {
        flow.value = visible
    }
}

/** The shop entry of the top bar. */
data class ShopEntryData(val animationConfig: AnimationConfig?) {
    data class AnimationConfig(val numberOfSwipe: Int?)
}
