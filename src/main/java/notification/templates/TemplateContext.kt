/*
 * Builds the expanded RemoteViews for a notification that shows three items. getView requires at
 * least three entities and expanded metadata, inflates the layout and fills it through a populate
 * method chosen by the model's source. It then attaches a click PendingIntent to each of the first
 * three slots that has action data. Both populate methods call shared base-template binders, set
 * the three labels and finish in applyCommonLayout, which works out the frame shape, optional
 * border and corner radii and passes them to TemplateTwoImageLoader.
 */
package notification.templates

import android.content.Context
import android.widget.RemoteViews
import app.notification.bitmap.ImageViewUpdater
import app.notification.layout.getBorderDrawable
import app.notification.layout.getFrameRadii
import app.notification.layout.getScreenWidthMinusDp
import app.notification.layout.setTextOrHide
import app.notification.template2.BaseNotificationTemplate
import app.notification5.PendingIntentFactory
import app.notification6.FrameShape
import app.notification6.LayoutType
import app.notification6.NotifEntity
import app.notification6.NotificationData
import app.notification6.PlatformSource
import app.notification6.ResultStatus
import app.notification6.Theme
import `in`.calvirio.notification.R
import kotlinx.coroutines.coroutineScope

class TemplateContext(
    context: Context,
    bitmapContext: ImageViewUpdater,
    model: NotificationData
) :
    BaseNotificationTemplate(context, bitmapContext, model) {

    private val model: NotificationData = model
    private val ctx: Context = context

    suspend fun getView(): RemoteViews? {
        val list = model.entities

        // This guard makes the fixed indexes 0, 1 and 2 used below and in setLabelTexts in range;
        // any entities after the third are ignored.
        if (list == null || list.size < 3 || model.expandedMetaData == null)
            return null

        val views = RemoteViews(ctx.applicationContext.packageName,
            R.layout.layout_template_two_expanded)
        // Stays null when the source matches no branch, so getView then returns null even though
        // the click intents below were already set.
        var result: ResultStatus? = null

        // TAKATAK and MOJ share one populate path, which tells them apart itself.
        when (model.source) {
            PlatformSource.TAKATAK,
            PlatformSource.MOJ -> {
                result = populateLayoutWithMojData(views, list)
            }
            PlatformSource.SHARECHAT -> {
                result = populateLayoutWithScData(views, list)
            }
            else -> {/*no-op*/
            }
        }

        // Each slot gets its own intent that differs only in actionData; a slot whose actionData
        // is null is left without a click handler.
        val action1 = list[0].actionData
        if (action1 != null)
            views.setOnClickPendingIntent(
                R.id.rl_first,
                PendingIntentFactory.createPendingIntentDefault(
                    pendingIntent = pendingIntent,
                    timeStamp = model.timestamp,
                    type = model.type,
                    actionData = action1.toString(),
                    url = model.url,
                    layoutType = LayoutType.EXPANDED
                )
            )
        val action2 = list[1].actionData
        if (action2 != null)
            views.setOnClickPendingIntent(
                R.id.rl_second,
                PendingIntentFactory.createPendingIntentDefault(
                    pendingIntent = pendingIntent,
                    timeStamp = model.timestamp,
                    type = model.type,
                    actionData = action2.toString(),
                    url = model.url,
                    layoutType = LayoutType.EXPANDED
                )
            )
        val action3 = list[2].actionData
        if (action3 != null)
            views.setOnClickPendingIntent(
                R.id.rl_third,
                PendingIntentFactory.createPendingIntentDefault(
                    pendingIntent = pendingIntent,
                    timeStamp = model.timestamp,
                    type = model.type,
                    actionData = action3.toString(),
                    url = model.url,
                    layoutType = LayoutType.EXPANDED
                )
            )

        // Only a SUCCESS from the populate step returns the filled views.
        return if (result == ResultStatus.SUCCESS)
            views
        else
            null
    }

    private suspend fun applyCommonLayout(
        views: RemoteViews,
        list: List<NotifEntity>
    ):ResultStatus {
        // Falls back to SQUARE when there is no metadata, no frame name, or a name that
        // FrameShape.fromName does not recognise.
        val frameShape: FrameShape = if (model.expandedMetaData != null) {
            val expandedMetaData = model.expandedMetaData!!
            if (expandedMetaData.frame != null)
                FrameShape.fromName(expandedMetaData.frame!!) ?: FrameShape.SQUARE
            else
                FrameShape.SQUARE
        } else {
            FrameShape.SQUARE
        }

        // A missing or unknown border colour leaves borderBMap null, so no border is drawn; when a
        // colour is set, the border is 8dp wide.
        val borderColor: Theme? = if (model.expandedMetaData != null && model.expandedMetaData!!.borderColor != null)
            Theme.fromName(model.expandedMetaData!!.borderColor!!)
        else
            null
        val borderBMap = if (borderColor != null)
            getBorderDrawable(shapeKey = frameShape,
                context = ctx,
                theme = borderColor,
                borderWidthDp = 8f)
        else
            null

        // Corner radii use the same 8f value as the border width, matching the chosen frame shape.
        val radiiArray = getFrameRadii(frameShape, ctx, 8f)

        // Image width is the screen width minus 20dp.
        val widthD = getScreenWidthMinusDp(20f, ctx)
        // Failures while filling the image slots are ignored; the layout is still reported as done
        runCatching {
            // coroutineScope suspends until every coroutine launched inside it has finished, so
            // any work the loader starts is complete before SUCCESS is returned.
            coroutineScope {
                TemplateTwoImageLoader(
                    widthD,
                    this@TemplateContext,
                    frameShape,
                    views,
                    borderBMap,
                    list,
                    radiiArray
                )
            }
        }
        // Always SUCCESS, whatever happened inside runCatching.
        return ResultStatus.SUCCESS
    }

    private suspend fun populateLayoutWithMojData(
        views: RemoteViews,
        list: List<NotifEntity>
    ): ResultStatus {

        // MOJ shows only the icon; the other source on this path, TAKATAK, shows only the title.
        if (model.source == PlatformSource.MOJ)
            showMojIconOnly(views)
        else
            showMojTitleOnly(views)

        bindTime(views)
        bindMainText(views, R.id.tv_title, false)
        bindSubText(views, R.id.tv_message, false)
        loadBackgroundImage(views, R.id.iv_bgImage, false)
        setLabelTexts(views, list)
        // Only the Moj path sets this referer state on the root view; the ShareChat path skips it.
        setNotificationStateRefererForMoj(views, R.id.ll_root_expanded, false, model)
        return applyCommonLayout(views, list)
    }

    private suspend fun populateLayoutWithScData(
        views: RemoteViews,
        list: List<NotifEntity>
    ): ResultStatus {
        showScIconOnly(views)
        // Unlike the Moj path, this binds the time with a separator.
        bindTimeWithSeparator(views)
        bindMainText(views, R.id.tv_title, false)
        bindSubText(views, R.id.tv_message, false)
        loadBackgroundImage(views, R.id.iv_bgImage, false)
        setLabelTexts(views, list)
        return applyCommonLayout(views, list)
    }

    /**
     * Relies on getView's size check for the three fixed indexes.
     */
    private fun setLabelTexts(views: RemoteViews, list: List<NotifEntity>) {
        setTextOrHide(views, R.id.tv_label_first, list[0].label)
        setTextOrHide(views, R.id.tv_label_second, list[1].label)
        setTextOrHide(views, R.id.tv_label_third, list[2].label)
    }
}
