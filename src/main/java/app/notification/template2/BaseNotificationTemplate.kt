/*
 * Shared binding for notification RemoteViews built from one NotificationData. It covers the app
 * icon or name header, the formatted time, title and message, a background bitmap loaded through
 * ImageViewUpdater, and the click intent. Every bind call mutates the RemoteViews passed in, so
 * all pieces must be bound before the notification is posted. Taps target the launcher intent,
 * which PendingIntentFactory wraps with the notification's extras.
 */
package app.notification.template2

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import app.notification.bitmap.ImageViewUpdater
import app.notification.layout.setTextOrHide
import app.notification5.PendingIntentFactory
import app.notification6.LayoutType
import app.notification6.NotificationData
import `in`.calvirio.notification.R

/** What every notification layout shares: the app's mark, the time, the texts, the background and the tap. */
open class BaseNotificationTemplate(
    private val context: Context,
    val bitmapContext: ImageViewUpdater,
    private val model: NotificationData,
) {
    /** Where a tap goes: the app's launcher screen. */
    val pendingIntent: Pair<Context, Intent> = context to
        (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName))

    /**
     * Formats the timestamp as epoch milliseconds, in the device's 12- or 24-hour style.
     */
    private fun time(): String = DateFormat.getTimeFormat(context).format(model.timestamp)

    /**
     * Icon and name are exclusive: one is shown and the other is set GONE.
     */
    fun showMojIconOnly(views: RemoteViews) {
        views.setViewVisibility(R.id.iv_app_icon, View.VISIBLE)
        views.setViewVisibility(R.id.tv_app_name, View.GONE)
    }

    fun showMojTitleOnly(views: RemoteViews) {
        views.setViewVisibility(R.id.iv_app_icon, View.GONE)
        // The name shown is the app's label from its application info.
        views.setTextViewText(R.id.tv_app_name, context.applicationInfo.loadLabel(context.packageManager))
        views.setViewVisibility(R.id.tv_app_name, View.VISIBLE)
    }

    fun showScIconOnly(views: RemoteViews) = showMojIconOnly(views)

    fun bindTime(views: RemoteViews) = views.setTextViewText(R.id.tv_time, time())

    /**
     * Puts a spaced bullet before the formatted time.
     */
    fun bindTimeWithSeparator(views: RemoteViews) = views.setTextViewText(R.id.tv_time, " • " + time())

    /**
     * Hides the view when the title is null or empty.
     */
    fun bindMainText(views: RemoteViews, id: Int, collapsed: Boolean) = setTextOrHide(views, id, model.title)

    fun bindSubText(views: RemoteViews, id: Int, collapsed: Boolean) = setTextOrHide(views, id, model.message)

    /** The background image, or no image view when it has none or it can't be loaded. */
    suspend fun loadBackgroundImage(views: RemoteViews, id: Int, collapsed: Boolean) {
        // loadBitmap moves to IO itself, so a caller on the main thread only suspends here.
        val bitmap = model.bgImage?.let { bitmapContext.loadBitmap(it) }
        if (bitmap == null) views.setViewVisibility(id, View.GONE) else views.setImageViewBitmap(id, bitmap)
    }

    /** A tap anywhere else opens the notification itself, marked as coming from it. */
    fun setNotificationStateRefererForMoj(views: RemoteViews, id: Int, collapsed: Boolean, model: NotificationData) {
        // The layout variant goes into the extras and the request code, so collapsed and expanded
        // taps get separate PendingIntents.
        val layout = if (collapsed) LayoutType.COLLAPSED else LayoutType.EXPANDED
        // Timestamp, type and url come from the model parameter, not the constructor's, and
        // actionData is always "notification".
        views.setOnClickPendingIntent(id, PendingIntentFactory.createPendingIntentDefault(pendingIntent, model.timestamp, model.type, "notification", model.url, layout))
    }
}
