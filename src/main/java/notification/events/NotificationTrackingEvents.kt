/*
 * Defines two analytics events, each passing its MojEventType to AnalyticsEvent and taking all its
 * fields at construction, plus a mutable holder for what a notification displays. NotificationData
 * is instead built empty and filled field by field, starting from zero, empty or null values.
 */
package notification.events

import analytics.model.AnalyticsEvent
import sharechat.library.cvo.MojEventType

/** A live-stream notification that was scheduled to show later. */
class LiveStreamDelayedNotificationEvent(
    val eventName: String,
    val screenName: String,
    val userId: String,
    val notificationId: String,
    val notificationTitle: String,
    val notificationSubtitle: String,
    val notificationCategory: String,
    val notificationChannel: String,
    advertisingId: String?,
    val manufacturer: String,
    val model: String,
    val silentSetting: Boolean,
    val rootDetectedStatus: Boolean,
    val locale: String,
    val carrier: String,
    val networkState: Boolean,
    val batteryLevel: Int,
    val source: String,
    val notifyPriority: Boolean?,
    val isStillAvailable: Boolean?,
    val startTime: Long,
    val endTime: Long,
    val scheduleDelay: Long?,
) : AnalyticsEvent(MojEventType.LiveStreamDelayedNotification) {
    init {
        // advertisingId is a plain constructor parameter, not a property, so it is assigned here
        // to the field inherited from AnalyticsEvent.
        this.advertisingId = advertisingId
    }
}

/** A notification that timed out before it was shown. */
class NotificationTimeOutEvent(
    val userId: String,
    val notificationId: String,
    val screenName: String,
    val category: String,
    val notificationTitle: String,
    val notificationSubtitle: String,
    val channelId: String,
    val deviceId: String,
    advertisingId: String?,
) : AnalyticsEvent(MojEventType.NotificationTimeOut) {
    init {
        // Same hand-off of advertisingId to the inherited field.
        this.advertisingId = advertisingId
    }
}

/** The payload a notification is drawn from (sticky ones page through [images]). */
class NotificationData {
    var id: Long = 0
    var notifId: String? = null
    var uuid: String? = null
    var notificationId: String? = null
    var eventType: String? = null
    var title: String? = null
    var carouselInterval: Long = 0
    /**
     * Starts as an empty list, never null, so it can be paged through without a null check.
     */
    var images: List<String> = emptyList()
    var stickyConfig: app.notification.sticky2.StickyConfig? = null
    var navigationPayload: app.notification.sticky2.StickyNavigationPayload? = null
    var platformSource: app.notification6.PlatformSource? = null
    var isPersistent: Boolean = false
    var persistentCallbackURL: String? = null
}
