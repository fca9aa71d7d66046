/*
 * Records a delayed live-stream notification as a tracked event. The constructor holds the
 * notification's details and scheduling times. run combines them with the current user id and with
 * device and network readings taken from the owner, then passes one event to the owner's event
 * storage. Nothing is kept between calls, so each run builds and tracks a new event.
 */
package notification.tracking

import notification.events.LiveStreamDelayedNotificationEvent

/**
 * Only run reads these fields. startTime, endTime and timeoutMillis are copied into the event
 * unchanged, and the nullable priority, isAvailable and timeoutMillis are passed through as they
 * are, including when they are null.
 */
internal class ScheduleNotificationAction(
    private val owner: NotificationEventsUtil,
    private val eventName: String,
    private val screenName: String,
    private val notificationId: String,
    private val title: String,
    private val subtitle: String,
    private val category: String,
    private val channelId: String?,
    private val isSilent: Boolean,
    private val source: String,
    private val priority: Boolean?,
    private val isAvailable: Boolean?,
    private val startTime: Long,
    private val endTime: Long,
    private val timeoutMillis: Long?
    ) {

    suspend fun run() {
        return with(owner) {
            // A null channelId becomes an empty string through orEmpty.
            eventStorage.trackEvent(
                LiveStreamDelayedNotificationEvent(
                    eventName = eventName,
                    screenName = screenName,
                    userId = authManager.getUser().userId,
                    notificationId = notificationId,
                    notificationTitle = title,
                    notificationSubtitle = subtitle,
                    notificationCategory = category,
                    notificationChannel = channelId.orEmpty(),
                    advertisingId = appDeviceInfo.getAdvertisingId(),
                    manufacturer = appDeviceInfo.getManufacturer(),
                    model = appDeviceInfo.getModel(),
                    silentSetting = isSilent,
                    rootDetectedStatus = appDeviceInfo.isRooted(),
                    locale = appDeviceInfo.getLocale(),
                    carrier = networkState.getCarrierName(),
                    networkState = networkState.isConnected(),
                    batteryLevel = appDeviceInfo.getBatteryLevel(),
                    source = source,
                    notifyPriority = priority,
                    isStillAvailable = isAvailable,
                    startTime = startTime,
                    endTime = endTime,
                    scheduleDelay = timeoutMillis
                )
            )
        }
    }
}
