/*
 * Builds activity PendingIntents for notification taps by copying a target intent and adding the
 * tap's details as extras under fixed keys.
 */
package app.notification5

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.notification6.LayoutType

/** The taps of a notification: each opens the notification's intent with what was tapped. */
object PendingIntentFactory {
    const val EXTRA_ACTION_DATA = "actionData"
    const val EXTRA_TIMESTAMP = "timeStamp"
    const val EXTRA_TYPE = "type"
    const val EXTRA_URL = "url"
    const val EXTRA_LAYOUT = "layoutType"

    /** [pendingIntent] is the notification's own target (context and intent); each tap gets its own request code. */
    fun createPendingIntentDefault(
        pendingIntent: Pair<Context, Intent>,
        timeStamp: Long,
        type: String?,
        actionData: String,
        url: String?,
        layoutType: LayoutType,
    ): PendingIntent {
        val (context, target) = pendingIntent
        // The Intent copy constructor leaves the shared target unchanged by these extras.
        val intent = Intent(target)
            .putExtra(EXTRA_ACTION_DATA, actionData)
            .putExtra(EXTRA_TIMESTAMP, timeStamp)
            .putExtra(EXTRA_TYPE, type)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_LAYOUT, layoutType.name)
        // Hashing all five values gives taps that differ in any one of them their own
        // PendingIntent. Equal values reuse the same one, and FLAG_UPDATE_CURRENT refreshes its
        // extras.
        val requestCode = listOf(actionData, timeStamp, type, url, layoutType.name).hashCode()
        // Android 12 and later requires a mutability flag, and FLAG_IMMUTABLE stops receivers from
        // altering the intent.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
