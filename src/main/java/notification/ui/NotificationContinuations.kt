/*
 * Implements the notification screen's store intents as suspend function objects: each reads
 * through the view model's repositories, store or config, then publishes by reducing a copy of
 * NotificationState. The list fetch marks loading first and clears it in its last reduce, row
 * updates swap one container, and click tracking only logs.
 */
package notification.ui

import app.notification.NotificationListEvent
import app.notifications.NotificationAction
import app.notifications.NotificationContainer
import app.notifications.NotificationCta
import app.notifications.NotificationFilterType
import app.notifications.NotificationItem
import app.notifications.NotificationState
import app.notifications.NotificationType
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import moj.feature.notification.ui.NotificationViewModel
import moj.feature.notifications.notification.R
import store.IntentScope
import store.reduce
import kotlin.coroutines.Continuation

/** The notifications list's intents, run in its view model's store one after another. */
typealias NotificationIntent = suspend (IntentScope<NotificationState, Any>) -> Unit

/** Whether the find-friends entry shows: until the user dismissed it (kept in the app's store). */
class ConfigureFindFriendsContinuation(private val vm: NotificationViewModel, completion: Continuation<*>?) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        // Comparing with true makes a null result count as not dismissed, so the entry shows.
        val dismissed = vm.store.appDataStore.readValue(STORE, KEY_FIND_FRIENDS_DISMISSED, false) == true
        scope.reduce { state.copy(showFindFriends = !dismissed) }
    }

    companion object {
        /**
         * These must match wherever the dismissal is saved, or the entry keeps showing.
         */
        const val STORE = "notifications"
        const val KEY_FIND_FRIENDS_DISMISSED = "find_friends_dismissed"
    }
}

/** The filter chips: the config's, else one a notification type; with how many notifications each keeps. */
class FetchAllFiltersContinuation(private val vm: NotificationViewModel, completion: Continuation<*>?) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        // Any exception from reading the config, or a null result, falls back to one chip per
        // type.
        val filters = runCatching {
            vm.configManager.internal.getConfig<List<NotificationFilterType>>(
                "notificationFilters", false, object : TypeToken<List<NotificationFilterType>>() {}.type)
        }.getOrNull() ?: NotificationType.values().map {
            // Each fallback chip gets the all icon, a capitalised type name ("like" gives "Like")
            // and only that type's value.
            NotificationFilterType(R.drawable.ic_notification_all, it.typeName.replaceFirstChar(Char::uppercase), listOf(it.value))
        }
        val counts = vm.countNotificationsPerFilter(filters)
        scope.reduce { state.copy(filters = filters, filterCounts = counts) }
    }
}

/**
 * Stores qcNotifRepo's header in state, replacing any earlier one even with null.
 */
class FetchQcHeaderContinuation(private val vm: NotificationViewModel, completion: Continuation<*>?) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        val header = vm.qcNotifRepo.getHeader()
        scope.reduce { state.copy(header = header) }
    }
}

/**
 * Refreshes only unreadCount from qcNotifRepo; the list is left as it is.
 */
class UpdateQcCountContinuation(private val vm: NotificationViewModel, completion: Continuation<*>?) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        val count = vm.qcNotifRepo.getUnreadCount()
        scope.reduce { state.copy(unreadCount = count) }
    }
}

/**
 * Loads the list for [filter] (its types; all when it names none), only the unread ones when
 * [showOnlyUnread], each under the first of the config's time buckets young enough for it; and
 * counts the unread anew.
 */
class FetchNotificationContinuation(
    private val refresh: Boolean,
    private val vm: NotificationViewModel,
    private val filter: NotificationFilterType,
    private val showOnlyUnread: Boolean,
    completion: Continuation<*>?,
) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        // Shows loading and the new filter and unread choice before any data is read.
        scope.reduce { state.copy(isLoading = true, selectedFilter = filter, showOnlyUnread = showOnlyUnread) }
        // Integer division to whole seconds: 7,200,500 ms gives 7,200 s.
        val nowSec = vm.notifRepo.getNowMillis() / 1000
        // An empty filterBy keeps every type, else the item's type value must be in it; with
        // showOnlyUnread, read items drop out.
        val items = vm.notifRepo.getNotifications().map(NotificationItem::from).filter { item ->
            (filter.filterBy.isEmpty() || item.type?.value in filter.filterBy) && !(showOnlyUnread && item.notificationRead)
        }
        val rows = items.map { item ->
            val ageHours = (nowSec - item.timeStampInSec) / 3600
            // The first typeList bucket whose maxAgeHours exceeds the age wins: with limits 24
            // then 168, age 30 takes the second; no match leaves no bucket.
            NotificationContainer(item, ctaOf(item), vm.typeList.firstOrNull { ageHours < it.maxAgeHours }?.title)
        }
        val unread = vm.qcNotifRepo.getUnreadCount()
        scope.reduce {
            // refresh replaces the list, otherwise rows are appended; lastRefreshMs loses the
            // sub-second part, 7,200,500 becoming 7,200,000.
            state.copy(notifications = if (refresh) rows else state.notifications + rows, isLoading = false,
                lastRefreshMs = nowSec * 1000, unreadCount = unread)
        }
    }

    /** A follow not followed back gets "follow back"; a web card asking to follow, "follow". */
    private fun ctaOf(item: NotificationItem): NotificationCta {
        // The opt calls return null instead of throwing, so missing extras or an empty actionOrder
        // leave first null.
        val first = item.extras?.optJSONArray("actionOrder")?.optJSONObject(0)
        // Checked in order: follow back beats follow user, and a linked post counts only when
        // neither applies.
        return when {
            item.type == NotificationType.FOLLOW && !item.isFollowedBack -> NotificationCta.FOLLOW_BACK
            first?.optString("userId").isNullOrEmpty().not() -> NotificationCta.FOLLOW_USER
            item.linkedPostId != null -> NotificationCta.VIEW_POST
            else -> NotificationCta.DEFAULT
        }
    }
}

/** Marks a row read (and followed back) in the list shown, as it now is in the store. */
class UpdateNotifItemSuspend(
    private val notification: NotificationContainer,
    private val read: Boolean,
    private val followed: Boolean?,
    completion: Continuation<*>?,
) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        val item = notification.notificationEntity
        // The entity is changed in place, so every container holding it sees the new flags.
        item.notificationRead = read
        if (followed == true) item.isFollowedBack = true
        // A follow resets the CTA to DEFAULT; otherwise the row keeps its CTA.
        val cta = if (followed == true) NotificationCta.DEFAULT else notification.cta
        scope.reduce {
            state.copy(notifications = state.notifications.map {
                // Matched by identity, so only containers holding this exact entity are rebuilt,
                // keeping their bucket.
                if (it.notificationEntity === item) NotificationContainer(item, cta, it.bucket) else it
            })
        }
    }
}

/**
 * Logs a list click with the selected filter's name and the unread toggle; state is not changed.
 */
class TrackClickEventCoroutine(
    private val notification: NotificationContainer,
    private val vm: NotificationViewModel,
    private val position: Int,
    private val isCtaClick: Boolean,
    completion: Continuation<*>?,
) : NotificationIntent {
    override suspend fun invoke(scope: IntentScope<NotificationState, Any>) {
        // A CTA click lower-cases the CTA name: FOLLOW_BACK gives cta_click_follow_back.
        val action = if (isCtaClick) "cta_click_${notification.cta.name.lowercase()}" else "notification_click"
        // The last argument joins uuid and row position with @, such as abc@3.
        vm.eventHandler.analyticsManager.trackEvent(NotificationListEvent(action, scope.state.selectedFilter.name,
            scope.state.showOnlyUnread, notification.notificationEntity.uuid + "@" + position))
    }
}

/** Runs one of the screen's actions on the view model. */
class NotificationActionCoroutine(
    private val action: NotificationAction,
    private val vm: NotificationViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each action maps to one view-model call; ClickNotificationCta's branch does nothing.
        when (action) {
            NotificationAction.Refresh -> vm.refreshNotification()
            NotificationAction.MarkAllRead -> vm.markAllAsRead()
            NotificationAction.ToggleUnread -> vm.toggleUnreadFilter()
            is NotificationAction.SelectFilter -> vm.selectFilter(action.filter)
            is NotificationAction.CtaClicked -> vm.trackNotificationClick(action.cta, action.notification, action.position)
            is NotificationAction.ClickNotificationCta -> Unit
        }
    }
}
