/*
 * Counts down a user's free live-stream time and turns that countdown into ad events. A tick
 * listener on LiveRewardedAdsTimeManagerState subtracts the time spent so far from the free time
 * saved in prefs. It then emits FetchAndCacheRewardedAds, PausedAction or IdleAction on
 * timerEvents and copies the remaining time into timerState. Lifecycle events passed to
 * onActionEvent save the remaining time to prefs, stop the timer or restart it. On every login,
 * init loads the remote ad configs and then resets the saved free time if the reset type is
 * "daily" and the saved day differs.
 */
package app.rewardedads.timer

import app.clock.FirebaseLogger
import app.concurrency.ConcurrencyProviders
import app.live.config.LiveRewardedAdRequestConfig
import app.live.config.LiveStreamRewardedAdsConfig
import app.livestream.data2.LiveStreamRepo
import app.livestream4.LiveHighlightEvent
import app.livestream.prefs.LiveStreamPrefHelper
import app.util2.AppLogger
import app.timing.DateTimeHelper
import app.util.bundleOf
import app.util.recordException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import moj.core.auth.AuthManager
import moj.core.auth.model.LoginState

/**
 * Tracks how much free live-stream time a user has left before rewarded ads are needed.
 *
 * A tick timer subtracts the time spent from the free time saved in prefs, asks for ads to be
 * fetched when the configured request time is reached and signals when the free time runs out.
 */
@Singleton
class LiveRewardedAdsTimeManager @Inject constructor(
    private val liveStreamRepo: LiveStreamRepo,
    private val liveStreamPrefHelper: LiveStreamPrefHelper,
    private val authManager: AuthManager,
    schedulerProvider: ConcurrencyProviders,
    private val dateTimeHelper: DateTimeHelper,
    private val firebaseLogger: FirebaseLogger,
) {
    /**
     * Both configs stay null until loadTimerConfig finishes in init, so ticks before then see a
     * null requestAdTime and never request ads.
     */
    private var adRequestConfig: LiveRewardedAdRequestConfig? = null
    private var rewardedAdsConfig: LiveStreamRewardedAdsConfig? = null
    /**
     * Remaining free time in milliseconds, the same unit as requestAdTime and startCounterInSec *
     * 1000; it is only written to prefs on stop, pause, background, logout or expiry.
     */
    private var freeAvailableTime: Long = 0
    private var isTimerPaused = false
    /**
     * Null counts as active here: only an explicit false makes onTick skip the tick.
     */
    private var isUserActive: Boolean? = null

    /**
     * No replay or buffer is configured, so an emit made while nothing collects timerEvents is not
     * delivered.
     */
    private val _timerEvents = MutableSharedFlow<LiveRewardedAdsAction>()
    val timerEvents = _timerEvents.asSharedFlow()

    private val _timerState = MutableStateFlow(AdsTimerState())
    val timerState = _timerState.asStateFlow()

    /**
     * SupervisorJob keeps one failing launch from cancelling the others, and the handler logs and
     * records any uncaught exception.
     */
    private val managerScope = CoroutineScope(SupervisorJob() +
            schedulerProvider.ioDispatcher() + CoroutineExceptionHandler { _, throwable ->
        AppLogger.log("LiveRewardedAdsTimeManager", "liveAdsManagerScope Exception: $throwable")
        recordException(throwable, false)
    })

    private val timeSpentTimer: LiveRewardedAdsTimeManagerState =
        LiveRewardedAdsTimeManagerState(object : TimerTickListener {
            override fun onTick(timeSpent: Long) {
                // Each tick runs in its own coroutine, so ticks are handled concurrently on the io
                // dispatcher, not in a fixed order.
                managerScope.launch {
                    if (isTimerPaused || (!isTimerPaused && isUserActive == false))
                        return@launch

                    // Update freeAvailableTime by subtracting timeSpent
                    getFreeAvailableTimeOfUser()?.let { savedFreeTime ->
                        freeAvailableTime = savedFreeTime - timeSpent
                    }
                    AppLogger.log(
                        "LiveRewardedAdsTimeManager",
                        "free_available_time: $freeAvailableTime  time_spent: $timeSpent"
                    )
                    if (freeAvailableTime > 0) {
                        val requestAdTime = rewardedAdsConfig?.requestAdTime
                        // This is an exact match, so the fetch fires only on a tick where the
                        // remaining time equals requestAdTime; with saved 60000 and requestAdTime
                        // 30000, that is the tick where timeSpent is 30000.
                        if (freeAvailableTime == requestAdTime) {
                            _timerEvents.emit(
                                LiveRewardedAdsAction.FetchAndCacheRewardedAds(
                                    adRequestConfig
                                )
                            )
                        } else {
                            // Converts seconds to milliseconds; a start counter of 5 is compared
                            // as 5000.
                            val startCounterInSec =
                                _timerState.value.startCounterInSec * 1000
                            if (freeAvailableTime == startCounterInSec) {
                                _timerEvents.emit(LiveRewardedAdsAction.PausedAction)
                            }
                        }
                    } else {
                        // Free time ran out: stop the timer and clear the saved free time
                        stopTimer()
                        saveFreeTimeToPrefs(0)
                        freeAvailableTime = 0
                        // Saving 0 makes getFreeAvailableTimeOfUser return null afterwards, so
                        // later ticks keep freeAvailableTime at 0 until setFreeAvailableTimeOfUser
                        // adds time.
                        _timerEvents.emit(LiveRewardedAdsAction.IdleAction)
                    }
                    //Update the timer label
                    _timerState.update { state ->
                        state.copy(
                            timerStripOngoingCount = freeAvailableTime,
                            totalTimeSpent = timeSpent
                        )
                    }
                }
            }
        }, schedulerProvider)

    init {
        managerScope.launch {
            // The configs load before the login listener starts, so syncFreeTimeForUser can read
            // resetSessionType.
            loadTimerConfig()
            authManager.loginStateListener
                .onEach {
                    if (it is LoginState.LoggedIn) {
                        val userId: String = it.userId ?: return@onEach
                        syncFreeTimeForUser(userId)
                    }
                }
                .launchIn(managerScope)
        }
    }

    private suspend fun loadTimerConfig() {
        adRequestConfig = liveStreamRepo.fetchAdRequestConfig()
        rewardedAdsConfig = liveStreamRepo.fetchRewardedAdsConfig()
    }

    private suspend fun syncFreeTimeForUser(userId: String) {
        // Only the day of the month is compared, so two dates with the same day number count as
        // the same day.
        val currentDay = dateTimeHelper.dayOfMonth()
        val lastSavedDay = liveStreamPrefHelper.getAdsShownDate(userId)

        if (currentDay == lastSavedDay)
            return

        when (rewardedAdsConfig?.resetSessionType.orEmpty()) {
            "session" -> {
            }

            "daily" -> {
                // The order is zero, then the date and synced user, then the configured free time;
                // with no config, the saved time ends at 0.
                liveStreamPrefHelper.saveFreeTime(0)
                liveStreamPrefHelper.saveAdsShownDate(userId, dateTimeHelper.dayOfMonth())
                liveStreamPrefHelper.updateSyncedUserId(userId = userId)
                liveStreamPrefHelper.saveFreeTime(rewardedAdsConfig?.freeAvailableTime ?: 0)
            }

            else -> {
                //No reset type found, do nothing
            }
        }
    }

    private suspend fun getFreeAvailableTimeOfUser(): Long? {
        val availableFreeTime = liveStreamPrefHelper.getFreeTime()

        // Zero and negative saved values come back as null, so callers can treat "no free time"
        // the same as "nothing saved".
        return availableFreeTime.takeIf { it > 0 }
    }

    fun logAdEvent(
        timeLeft: Long,
        actionEvent: String
    ) {
        // AD_USER_ID is null when no user is signed in.
        val payload = bundleOf(
            "AD_ACTION_EVENT" to actionEvent,
            "AD_AVAILABLE_TIME" to timeLeft,
            "AD_USER_ID" to authManager.currentUser?.userId
        )

        firebaseLogger.logEvent(
            extras = payload,
            event = "LIVE_REWARDED_AD_LOGGED_OUT_USERS_EVENT"
        )
    }

    fun onActionEvent(liveAdsTimerEvents: LiveHighlightEvent) {
        AppLogger.log("LiveRewardedAdsTimeManager", "liveAdsTimerEvents events " + liveAdsTimerEvents)
        if (liveAdsTimerEvents is LiveHighlightEvent.Stop) {
            managerScope.launch {
                restartTimer()
            }
            val actionName = liveAdsTimerEvents.toString()
            // This reads freeAvailableTime on the calling thread, before or while the launched
            // restart runs.
            logAdEvent(freeAvailableTime, actionName)

        } else if (liveAdsTimerEvents is LiveHighlightEvent.OnUserBackground) {
            if (!liveAdsTimerEvents.isHost) {
                managerScope.launch {
                    // The save is launched, but stopTimer runs right away, so the timer stops
                    // before the value reaches prefs.
                    saveFreeTimeToPrefs(freeAvailableTime)
                }
                stopTimer()
            }

        } else if (liveAdsTimerEvents is LiveHighlightEvent.Logout) {
            managerScope.launch {
                saveFreeTimeToPrefs(freeAvailableTime)
            }
            stopTimer()
        } else if (liveAdsTimerEvents is LiveHighlightEvent.OnUserForeground) {
            if (!liveAdsTimerEvents.isHost) {
                managerScope.launch {
                    restartTimer()
                }
            }
        } else if (liveAdsTimerEvents is LiveHighlightEvent.Initialize) {
            managerScope.launch {
                // The load is asynchronous, so the logAdEvent call below may still log the value
                // held before this assignment.
                freeAvailableTime = getFreeAvailableTimeOfUser() ?: 0
            }
            val actionName = liveAdsTimerEvents.toString()
            logAdEvent(freeAvailableTime, actionName)
        } else if (liveAdsTimerEvents is LiveHighlightEvent.Pause) {
            managerScope.launch {
                saveFreeTimeToPrefs(freeAvailableTime)
            }
            stopTimer()
        } else if (liveAdsTimerEvents is LiveHighlightEvent.Restart) {
            if (!liveAdsTimerEvents.isHost) {
                // Unlike Stop and OnUserForeground, this path runs restartTimer on the caller's
                // thread.
                restartTimer()
            }
        } else if (liveAdsTimerEvents is LiveHighlightEvent.OnLoginSuccess) {
            if (!liveAdsTimerEvents.isHost)
                // Hosts keep their timer running after login.
                timeSpentTimer.stopAndReset()
        }
    }

    /**
     * Adds time to the saved amount; with saved 20000 and time 30000, both the field and prefs
     * become 50000. A saved value of zero or below counts as 0.
     */
    suspend fun setFreeAvailableTimeOfUser(time: Long) {
        val previousFreeTime = getFreeAvailableTimeOfUser()
        freeAvailableTime = (previousFreeTime ?: 0) + time
        liveStreamPrefHelper.saveFreeTime((previousFreeTime ?: 0) + time)
    }

    fun restartTimer() {
        // reset runs before startTimer, so the timeSpent counted from this start is not added to
        // the earlier run's.
        timeSpentTimer.reset()
        timeSpentTimer.startTimer()
    }

    fun stopTimer() = timeSpentTimer.stopTimer()

    private suspend fun saveFreeTimeToPrefs(remainingFreeTime: Long) {
        liveStreamPrefHelper.saveFreeTime(remainingFreeTime)
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
