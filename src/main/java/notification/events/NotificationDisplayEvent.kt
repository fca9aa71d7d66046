package notification.events

import analytics.model.AnalyticsEvent
import sharechat.library.cvo.MojEventType

/** A notification shown to the user. */
data class NotificationDisplayEvent(
    val notificationId: String,
    val title: String,
    val body: String,
    val category: String,
    val connectionType: String,
    val postId: String?,
    val channelId: String,
    val uuid: String?,
    val isSilent: Boolean,
    val extras: String?,
) : AnalyticsEvent(MojEventType.NotificationDisplay)
