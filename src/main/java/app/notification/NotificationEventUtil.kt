/*
 * Sends analytics for the notifications list's controls. Each Track class is a suspending block
 * that takes a CoroutineScope. It builds one NotificationListEvent with a fixed action name and
 * hands it to the EventStorage held by NotificationEventUtil. The shared util also carries the
 * application scope and dispatchers for launching these blocks.
 */
package app.notification

import analytics.model.AnalyticsEvent
import analytics2.EventStorage
import app.model.Referrer
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.MojEventType
import javax.inject.Inject
import kotlin.coroutines.Continuation

/** Where the notifications list's events go, and the app-wide scope they are sent from. */
class NotificationEventUtil @Inject constructor(
    val analyticsManager: EventStorage,
    val applicationScope: CoroutineScope,
    val schedulerProvider: DispatcherProvider,
)

/** A tap on the notifications list's controls: a filter chip, "mark all read", the unread switch. */
class NotificationListEvent(
    val action: String,
    val filterName: String?,
    val showOnlyUnread: Boolean?,
    val referrer: String?,
) : AnalyticsEvent(MojEventType.Rt16Event)

class TrackNotifFilterClickEvent(
    private val util: NotificationEventUtil,
    private val filterName: String,
    private val showOnlyUnread: Boolean,
    private val referrer: Referrer?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends the referrer's current screen, or null when there is no referrer.
        util.analyticsManager.trackEvent(NotificationListEvent("filter_click", filterName, showOnlyUnread, referrer?.currentScreen))
    }
}

class TrackMarkAllReadClickEvent(
    private val util: NotificationEventUtil,
    private val referrer: Referrer?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Mark all read has no filter or unread state, so both fields are sent as null.
        util.analyticsManager.trackEvent(NotificationListEvent("mark_all_read", null, null, referrer?.currentScreen))
    }
}

class TrackNotifUnreadToggleClickEvent(
    private val util: NotificationEventUtil,
    private val filterName: String,
    private val showOnlyUnread: Boolean,
    private val referrer: Referrer?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sends showOnlyUnread exactly as the caller passed it, together with the active filter's
        // name.
        util.analyticsManager.trackEvent(NotificationListEvent("unread_toggle", filterName, showOnlyUnread, referrer?.currentScreen))
    }
}
