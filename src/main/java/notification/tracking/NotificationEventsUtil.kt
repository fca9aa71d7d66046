package notification.tracking

import analytics2.EventStorage
import app.util2.ApplicationUtils
import app.util2.DeviceUtil
import moj.core.auth.AuthManager
import javax.inject.Inject
import javax.inject.Singleton

/** What the notification trackers add to each event: the user, the device and the network. */
@Singleton
class NotificationEventsUtil @Inject constructor(
    val eventStorage: EventStorage,
    val authManager: AuthManager,
    val appDeviceInfo: DeviceUtil,
    val networkState: ApplicationUtils,
)
