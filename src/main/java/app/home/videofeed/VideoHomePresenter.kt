/*
 * Drives the video home screen from a few stored values and analytics calls. takeView attaches the
 * screen and sets up its feeds, top menu and data-saver listener. Every later screen call goes
 * through the nullable view, so calls made after dropView do nothing. The settings and the streak
 * live in the private preferences file PREFS and are read again on each use. The streak timer
 * needs initStreak before resetTimer, because it only runs once a stored streak has produced a
 * StreakConfig; dropView and onStop cancel it.
 */
package app.home.videofeed

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import app.analytics2.AnalyticsEventsUtil
import app.streak2.StreakConfig
import gamification.GamificationAnimState
import gamification.GamificationManager
import `in`.calvirio.sharechat.home.notifications.ui.NotificationsMessagesActivity
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import mvp.MvpPresenter
import sharechat.library.cvo.experiments.DmOnForYouExp
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The video home's presenter: sets up the feeds and the top menu, keeps the data saver setting,
 * and runs the watch streak from the streak stored on the device.
 */
class VideoHomePresenter @Inject constructor(
    private val context: Context,
    private val analytics: AnalyticsEventsUtil,
    private val gamificationManager: GamificationManager,
) : MvpPresenter<VideoHomeView> {

    /**
     * Null before takeView and after dropView. All screen calls use ?., so calls made then are
     * dropped.
     */
    private var view: VideoHomeView? = null
    var videoFeedType: VideoFeedType = VideoFeedType.VIDEO_FEED
        private set
    var savedPagingEnabled: Boolean? = null
        private set
    /**
     * Starts at the for-you tab and is sent with the menu, chat and stop analytics.
     */
    private var currentTab = "forYou"
    private var timerStart = 0L
    private var streakConfig: StreakConfig? = null
    private var timerJob: Job? = null
    private val scope = MainScope()

    /** The last following-feed load asked for: post id, source id and whether to refresh. */
    var followingFeedRequest: Triple<String?, String?, Boolean>? = null
        private set

    /**
     * Read again on every access, always from the same private file.
     */
    private val prefs get() = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun attachPlayer(videoFeedType: VideoFeedType) {
        this.videoFeedType = videoFeedType
    }

    override fun takeView(view: VideoHomeView) {
        this.view = view
        // The for-you feed and the following feed, paged side by side.
        view.setUpFeeds(singleFragmentMode = true, showVideoFollowingFeedInViewPager = true)
        view.setUpTopMenu(showFeedTabs = true, dmOnForYouExp = DmOnForYouExp(), useTouchListener = false, hamburgerIconUrl = null)
        view.setDataSaverToggleListener()
    }

    override fun dropView() {
        view = null
        timerJob?.cancel()
    }

    fun onFeedsInitialized() {
        view?.setUpFeedTabs()
    }

    /**
     * Off until the user has turned it on.
     */
    fun isDataSaverOn(): Boolean = prefs.getBoolean(KEY_DATA_SAVER, false)

    fun checkDataSaverToggle() {
        view?.shouldShowDataSaverToggle(true, isDataSaverOn())
    }

    /** Keeps the setting; a change the user made shows the nudge that tells what it does. */
    fun setDataSaverEnabled(enabled: Boolean) {
        // Compared before writing, since after the write the stored value would always equal
        // enabled and the nudge would never show.
        val changed = enabled != isDataSaverOn()
        prefs.edit().putBoolean(KEY_DATA_SAVER, enabled).apply()
        if (changed) {
            view?.setDataSaverToolTipVisibility(true, enabled)
            trackDataSaverEvent(null, "toggle_changed", if (enabled) "toggle_on" else "toggle_off")
        }
    }

    fun trackDataSaverEvent(screenName: String?, action: String, state: String) {
        analytics.track("data_saver", mapOf("screen" to screenName, "action" to action, "state" to state))
    }

    /** Shows the streak stored on the device, if the user has one. */
    fun initStreak() {
        // -1 means no streak is stored. Then no config is set and resetTimer starts no timer.
        val days = prefs.getInt(KEY_STREAK_DAYS, -1)
        if (days < 0) return
        // The daily target defaults to 60 seconds when none is stored.
        val config = StreakConfig(prefs.getLong(KEY_STREAK_TARGET, 60L), days)
        streakConfig = config
        view?.onStreakConfigReceived(config)
    }

    /** The days watched in a row so far. */
    fun getStreakDays(): Int = prefs.getInt(KEY_STREAK_DAYS, 0)

    fun initNudges() {
        view?.checkNudgeVisibility(0)
    }

    /**
     * Starts the day's watch timer again: each second the ring moves on toward the daily target;
     * reaching it counts the day into the streak, once, and plays the trophy animation.
     */
    fun resetTimer() {
        // Recorded even when there is no streak config and no timer starts.
        timerStart = SystemClock.elapsedRealtime()
        val config = streakConfig ?: return
        // Cancels the previous loop, so only one loop counts each second.
        timerJob?.cancel()
        timerJob = scope.launch {
            while (isActive) {
                delay(1000)
                // The stored streak wins over the config's, so increments made on earlier days
                // carry over.
                val days = prefs.getInt(KEY_STREAK_DAYS, config.streakDays)
                // A new day starts the watch count over.
                val today = System.currentTimeMillis() / DAY_MILLIS
                // Days are counted in UTC from the epoch. A stored day other than today restarts
                // the count at 0, and a missing day counts as today.
                val before = if (prefs.getLong(KEY_WATCH_DAY, today) == today) prefs.getLong(KEY_WATCHED_TODAY, 0L) else 0L
                val watched = before + 1
                prefs.edit().putLong(KEY_WATCHED_TODAY, watched).putLong(KEY_WATCH_DAY, today).apply()
                // At least 1, which keeps the progress division below from dividing by zero.
                val target = config.dailyTargetSeconds.coerceAtLeast(1)
                // Equality makes only the tick that reaches the target count the day. With a
                // target of 60, second 60 adds a streak day and second 61 does not.
                if (watched == target) {
                    prefs.edit().putInt(KEY_STREAK_DAYS, days + 1).apply()
                    gamificationManager.setAnimState(GamificationAnimState.WITH_TROPHY)
                    view?.onStreakStateChange(GamificationAnimState.WITH_TROPHY)
                }
                // Read again so the increment just made is shown.
                val now = prefs.getInt(KEY_STREAK_DAYS, days)
                // Progress is in degrees, capped at a full circle: 30 of 60 seconds gives 180, and
                // 90 of 60 gives 360.
                view?.updateStreakProgress(now.toString(), 360f * minOf(watched, target) / target, now > 0)
            }
        }
    }

    fun savePagingEnabled(enabled: Boolean?) {
        savedPagingEnabled = enabled
    }

    /**
     * Returns the manager's current animation state.
     */
    fun getGamificationAnimState(): GamificationAnimState = gamificationManager.animState.value

    fun onStreakAnimationEnd() {
        gamificationManager.setAnimState(GamificationAnimState.INIT)
    }

    fun trackTrophyClick(trophyId: String) {
        analytics.track("trophy_click", mapOf("trophyId" to trophyId))
    }

    fun onTopMenuTouched(event: MotionEvent, hamburgerIconUrl: String?): Boolean {
        // Only the finger lifting counts as a click, and the touch is always consumed.
        if (event.action == MotionEvent.ACTION_UP) onTopMenuClicked()
        return true
    }

    /** The top menu's bell opens the notifications. */
    fun onTopMenuClicked() {
        analytics.track("top_menu_click", mapOf("tab" to currentTab))
        // Uses the same screen as the chat icon. Only the referrer tells the two entry points
        // apart.
        NotificationsMessagesActivity.launch(context, userId = null, referrer = "homeTopMenu")
    }

    /** The chat icon opens the notifications and messages screen. */
    fun onChatIconClicked() {
        analytics.track("chat_icon_click", mapOf("tab" to currentTab))
        NotificationsMessagesActivity.launch(context, userId = null, referrer = "homeChatIcon")
    }

    /** The following feed, from the post on screen: started over when asked to refresh or when it holds nothing yet. */
    fun loadFollowingFeed(postId: String?, sourceId: String?, refresh: Boolean) {
        // Recorded even when no view is attached, so the last request is kept.
        followingFeedRequest = Triple(postId, sourceId, refresh)
        view?.loadFollowingFeed(refresh)
    }

    fun onFollowProfileCirclesClicked() {
        analytics.track("follow_circles_click", emptyMap())
    }

    fun updateButtonVisibility(buttonText: String?, shouldShowButton: Boolean) {
        analytics.track("feed_button", mapOf("text" to buttonText, "shown" to shouldShowButton))
    }

    fun onFeedTabChanged(tab: String) {
        currentTab = tab
    }

    fun getCurrentTab(): String = currentTab

    fun onStop() {
        // Only resetTimer starts the timer again.
        timerJob?.cancel()
        analytics.track("video_home_stop", mapOf("tab" to currentTab))
    }

    companion object {
        const val PREFS = "video_home"
        const val KEY_DATA_SAVER = "data_saver_on"
        const val KEY_STREAK_DAYS = "streak_days"
        const val KEY_STREAK_TARGET = "streak_target_seconds"
        const val KEY_WATCHED_TODAY = "watched_today_seconds"
        const val KEY_WATCH_DAY = "watch_day"
        /**
         * Milliseconds in a day, used to turn wall-clock time into a day number.
         */
        const val DAY_MILLIS = 86_400_000L
    }
}
