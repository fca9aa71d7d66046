/*
 * Records that a chat notification was shown, as a display event tagged by the notification's
 * delivery type.
 */
package app.analytics2

import app.notification.events.ChatNotificationType
import notification.events.NotificationDisplayEvent
import kotlinx.coroutines.CoroutineScope

suspend fun AnalyticsEventsUtil.ChatNotificationIssuedJob(
    scope: CoroutineScope,
    notificationType: ChatNotificationType
) {
    // FCM gives "moj_chat" and RTC gives "moj_chat_sse"; any other type gives an empty string.
    val notId = when (notificationType) {
        ChatNotificationType.FCM -> "moj_chat"
        ChatNotificationType.RTC -> "moj_chat_sse"
        else -> ""
    }
    val connectionData = applicationUtils.getConnectionData()
    // The same id fills the first and seventh fields of the event.
    eventStorage.trackEvent(
        NotificationDisplayEvent(
            notId, "", "",
            "",
            connectionData, null, notId, null, true, null
        )
    )}
