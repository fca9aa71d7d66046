/*
 * Models for the notifications screen: the type enum keyed by the server's code, NotificationItem
 * built from a stored NotificationEntity, and the containers, filters, time buckets, state,
 * actions and row-click event the view model uses. NotificationItem.from is the single bridge from
 * storage: it converts milliseconds to seconds and parses the extras JSON.
 */
package app.notifications

import analytics.model.AnalyticsEvent
import org.json.JSONObject
import sharechat.library.cvo.MojEventType
import sharechat.library.cvo.NotificationEntity

/** The kinds of notification the server sends, by the number it sends them under. */
enum class NotificationType(val value: String, val typeName: String) {
    /**
     * value is the server's code that of matches against; typeName is a separate lowercase label.
     */
    FOLLOW("1", "follow"), LIKE("2", "like"), COMMENT("3", "comment"), MENTION("4", "mention"),
    POST("5", "post"), LIVE("6", "live"), SYSTEM("7", "system"), COLLABORATION("8", "collaboration");

    companion object {
        /**
         * Matches the code exactly, and null or an unknown code gives null, e.g. "8" gives
         * COLLABORATION and "9" gives null.
         */
        fun of(value: String?): NotificationType? = values().firstOrNull { it.value == value }
    }
}

/** A notification as the list shows it, read from its stored row. */
class NotificationItem(
    val uuid: String?,
    val notifId: String?,
    val type: NotificationType?,
    val subType: String?,
    val title: String?,
    val message: String?,
    val userId: String?,
    val linkedPostId: String?,
    val communityNotifId: String?,
    val campaignName: String?,
    val timeStampInSec: Long,
    val extras: JSONObject?,
    var notificationRead: Boolean,
    var isFollowedBack: Boolean,
    var collaborationStatus: String? = null,
    var postNotAvailable: Boolean = false,
) {
    /**
     * from divides notifCreatedTimeMs by 1000 and truncates, so 1500 ms becomes 1 s. Extras that
     * aren't valid JSON become null instead of throwing. notificationRead is true when isRead is
     * set or shouldShow is false.
     */
    companion object {
        /** A row is read once opened or marked read, or once "mark all read" took it off the new ones. */
        fun from(entity: NotificationEntity) = NotificationItem(
            entity.uuid, entity.notifId, NotificationType.of(entity.type), entity.subType, entity.title, entity.message,
            entity.userId, entity.linkedPostId, entity.communityNotifId, entity.campaignName, entity.notifCreatedTimeMs / 1000,
            entity.extras?.let { runCatching { JSONObject(it) }.getOrNull() }, entity.isRead || !entity.shouldShow,
            entity.isFollowedBack,
        )
    }
}

/** What a notification's button does; DEFAULT is a tap on the row itself. */
enum class NotificationCta { DEFAULT, FOLLOW_USER, FOLLOW_BACK, VIEW_POST }

/** A row of the list: the notification, its button, and the time bucket it falls in. */
class NotificationContainer(
    val notificationEntity: NotificationItem,
    val cta: NotificationCta,
    val bucket: String? = null,
)

/** A filter chip: its icon, its name, and the notification types it keeps (all, when empty). */
data class NotificationFilterType(val icon: Int, val name: String, val filterBy: List<String>)

/** A heading of the list: the notifications younger than [maxAgeHours] that no earlier bucket took. */
data class NotificationTimeBucket(val title: String, val maxAgeHours: Long)

/** The announcements' header above the list. */
data class NotificationHeader(val title: String?, val message: String?)

/**
 * The whole screen state as one immutable value, changed by making a copy; selectedFilter is
 * non-null, so some filter is always selected.
 */
data class NotificationState(
    val notifications: List<NotificationContainer>,
    val filters: List<NotificationFilterType>,
    val filterCounts: Map<String, Int>,
    val header: NotificationHeader?,
    val isLoading: Boolean,
    val selectedFilter: NotificationFilterType,
    val unreadCount: Int?,
    val showOnlyUnread: Boolean,
    val showFindFriends: Boolean,
    val error: String?,
    val lastRefreshMs: Long?,
)

/** What the screen asks of its view model, and what the view model tells the screen to open. */
sealed class NotificationAction {
    /**
     * Actions without data are objects; those that carry a filter or a tapped row with its
     * position are data classes.
     */
    object Refresh : NotificationAction()
    object MarkAllRead : NotificationAction()
    object ToggleUnread : NotificationAction()
    data class SelectFilter(val filter: NotificationFilterType) : NotificationAction()
    data class CtaClicked(val cta: NotificationCta, val notification: NotificationContainer, val position: Int) : NotificationAction()
    data class ClickNotificationCta(val cta: NotificationCta, val notification: NotificationContainer, val position: Int) : NotificationAction()
}

/** A tap on a notification row. */
class ClickOnNewNotificationEvent(
    val position: Int,
    val notificationType: String?,
    val subType: String?,
    val uuid: String?,
    val communityNotifId: String?,
    val notifId: String?,
    val campaignName: String?,
    val timeStampInSec: Long,
) : AnalyticsEvent(MojEventType.Rt16Event)
