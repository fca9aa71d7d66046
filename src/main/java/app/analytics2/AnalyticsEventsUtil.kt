/*
 * Funnels the screens' named events through track, which records each one in an in-memory list and
 * forwards a string-valued copy to the event storage. The helper methods only build a params map
 * and call track. sendMapEvent alone bypasses both and logs straight to Firebase. Construction
 * also registers the instance with ToastHostUtils.
 */
package app.analytics2

import analytics.model.AnalyticsEvent
import analytics2.EventStorage
import sharechat.library.cvo.MojEventType
import android.os.Bundle
import android.os.SystemClock
import app.util2.ApplicationUtils
import app.util2.DeviceUtil
import firebase.FirebaseLogger
import moj.core.auth.AuthManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the app's screens track: stored events go to the event storage, plain counts to Firebase.
 * Named events given to [track] go to the event storage too, and are kept, newest last, in [events] for the session.
 */
@Singleton
class AnalyticsEventsUtil @Inject constructor(
    val authManager: AuthManager,
    val eventStorage: EventStorage,
    val applicationUtils: ApplicationUtils,
    val deviceUtil: DeviceUtil,
    private val firebaseLogger: FirebaseLogger,
) {
    /** The build flavour, reported with session events. */
    val flavorId: Int = FLAVOR_ID

    /**
     * Holds the params as given, untyped, for the session list; StoredEvent holds their text form.
     */
    data class Event(val name: String, val params: Map<String, Any?>)

    /** A named event as the event storage keeps it: a numberless rt16 event, its values as text. */
    class StoredEvent(val eventName: String, val params: Map<String, String?>) : AnalyticsEvent(MojEventType.Rt16Event)

    /**
     * Writers lock on the list itself, so a reader iterating it should hold the same lock.
     */
    val events = mutableListOf<Event>()

    init {
        /**
         * Runs during construction, so the static hook points at this instance before any caller
         * uses it; a second instance would replace it.
         */
        moj.core.base.ToastHost.ToastHostUtils.analytics = this
    }

    fun track(name: String, params: Map<String, Any?>) {
        val event = Event(name, params)
        // Only the append is locked; the storage call after it runs outside the lock.
        synchronized(events) { events.add(event) }
        // Values become text before storing: null stays null, 42 becomes "42", and true becomes
        // "true". Keys are kept as given.
        eventStorage.trackEvent(StoredEvent(name, params.mapValues { it.value?.toString() }))
    }

    /** The tracker of errors and empty screens. */
    fun errorTracker() = ErrorTracker()

    inner class ErrorTracker {
        // A null screen is kept as a null value rather than dropped.
        fun trackEmptyState(screen: String?, reason: String) = track("empty_state", mapOf("screen" to screen, "reason" to reason))
    }

    /** Time spent on [screen] since [startTime] (elapsed realtime, ms). */
    fun trackScreenTime(referrer: String, screen: String, source: String, startTime: Long) {
        // Both times must come from elapsedRealtime: a start of 1000 read at 4500 records a
        // timeSpent of 3500 ms. A wall-clock start would give a meaningless figure.
        val spent = SystemClock.elapsedRealtime() - startTime
        track("screen_time", mapOf("referrer" to referrer, "screen" to screen, "source" to source, "timeSpent" to spent))
    }

    fun sendWidgetEvent(event: String, data: app.floatingwidget.FloatingWidgetData, isModal: Boolean) {
        track("floating_widget", mapOf("event" to event, "widgetId" to data.widgetId, "screen" to data.screen, "modal" to isModal))
    }

    /** A lens picked on [postId] from [screen]. */
    fun trackSnapLensClicked(postId: String?, lensId: String?, screen: String, referrer: app.model.Referrer) {
        // The referrer is split into two fields, its current screen and its component.
        track("snap_lens_clicked", mapOf("postId" to postId, "lensId" to lensId, "screen" to screen, "referrer" to referrer.currentScreen, "component" to referrer.component))
    }

    fun trackPermissionGrants() {
        track("permission_granted", emptyMap())
    }

    fun sendMapEvent(name: String, params: Map<String, Any>) {
        val bundle = Bundle()
        // Every value is put in as a string, so Firebase sees numbers as text. Nothing is added to
        // events or sent to the event storage.
        params.forEach { (key, value) -> bundle.putString(key, value.toString()) }
        firebaseLogger.logEvent(bundle, name)
    }

    fun trackCollaborationClickedEvent(prePostId: String?) = track("collaboration_clicked", mapOf("prePostId" to prePostId))

    fun trackScheduledPost(count: Int, prePostId: String?, scheduleTime: String) =
        track("scheduled_post", mapOf("count" to count, "prePostId" to prePostId, "scheduleTime" to scheduleTime))

    /** A creation session opened from [referrer] on [source]. */
    fun sendSessionEvent(referrer: String, source: String) = track("creation_session", mapOf("referrer" to referrer, "source" to source))

    fun trackPremiumPromptEvent(referrer: String, screen: String, action: String) {
        track("premium_prompt", mapOf("referrer" to referrer, "screen" to screen, "action" to action))
    }

    fun trackCreatorToolsEvent(action: String) {
        track("creator_tools", mapOf("action" to action))
    }

    companion object {
        const val FLAVOR_ID = 1
    }
}
