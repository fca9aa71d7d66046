/*
 * Each create call returns a fresh NotificationCompat.Builder bound to the stored context and
 * channel id.
 */
package app.compat.platform

import android.content.Context
import androidx.core.app.NotificationCompat

/** Builds the platform notification for a channel. */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    fun create(): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
}
