/*
 * Records a camera opening for the signed-in user in two places: a stored session event built from
 * the current time, and a map event named "camera_opened".
 */
package app.analytics2

import app.event2.UserSessionEvent
import kotlinx.coroutines.CoroutineScope

suspend fun AnalyticsEventsUtil.CameraOpenedJob(
    scope: CoroutineScope,
    source: String,
    cameraType: String
) {
    // With no signed-in user, the function returns before either event is recorded.
    val user = authManager.getUserOrNull() ?: return
    eventStorage.trackEvent(
        UserSessionEvent(
            System.currentTimeMillis(),
            user.userId,
            user.userLanguage?.englishName ?: "unknown",
            flavorId.toString(),
            source,
            cameraType
        )
    )
    sendMapEvent(
        "camera_opened", mutableMapOf<String, Any>(
            "language" to (user.userLanguage?.englishName ?: "unknown"),
            "camera_type" to cameraType
        )
    )
}
