/*
 * Records a shared deep link being opened, with the signed-in user and the device id.
 */
package app.analytics2

import app.event2.DeepLinkShareOpenedEvent
import app.model.SourceReferrer
import kotlinx.coroutines.CoroutineScope

suspend fun AnalyticsEventsUtil.DeepLinkShareOpenedJob(
    scope: CoroutineScope,
    sourceReferrer: SourceReferrer?,
    logDate: String,
    platform: String,
    postId: String,
    currentScreen: String
) {
    // Returns without recording when no user is signed in.
    val user = authManager.getUserOrNull() ?: return
    // A null referrer leaves both the component and the screen as null.
    eventStorage.trackEvent(
        DeepLinkShareOpenedEvent(
              user.userId,
            deviceUtil.getDeviceId(),
            logDate,
            sourceReferrer?.component,
            sourceReferrer?.screen,
            platform,
            postId,
            currentScreen
        )
    )
}
