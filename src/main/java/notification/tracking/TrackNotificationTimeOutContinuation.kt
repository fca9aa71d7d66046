/*
 * Records that a notification timed out. run reads the current user id and the device model and
 * advertising id through the owner, joins them with the constructor's notification details, and
 * tracks one NotificationTimeOutEvent in the owner's event storage.
 */
package notification.tracking

import notification.events.NotificationTimeOutEvent

internal class TrackNotificationTimeOutContinuation(
    private val owner: NotificationEventsUtil,
    private val notificationId: String,
    private val screenName: String,
    private val category: String,
    private val title: String,
    private val subtitle: String,
    private val channelId: String
) {

    suspend fun run() {
        // with(owner) lets eventStorage, authManager and appDeviceInfo resolve as members of
        // owner.
        return with(owner) {
            eventStorage.trackEvent(
                NotificationTimeOutEvent(
                    userId = authManager.getUser().userId,
                    notificationId = notificationId,
                    screenName = screenName,
                    category = category,
                    notificationTitle = title,
                    notificationSubtitle = subtitle,
                    channelId = channelId,
                    deviceId = appDeviceInfo.getModel(),
                    advertisingId = appDeviceInfo.getAdvertisingId()
                )
            )
        }
    }
}
