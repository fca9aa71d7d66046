/*
 * Fills three fixed RemoteViews image slots from the list's first three entities, loading each
 * image through the template's bitmap context. Each image becomes a new square bitmap with rounded
 * corners and an optional border before it is set on its slot.
 */
package notification.templates

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.widget.RemoteViews
import app.notification6.FrameShape
import app.notification6.NotifEntity
import `in`.calvirio.notification.R

/**
 * Puts the first three entities' images into their slots, each a square a third of [width] wide,
 * cut to the frame's corners ([radii]) with the [border] drawn over it; an image that can't be loaded hides its slot.
 */
suspend fun TemplateTwoImageLoader(
    width: Int,
    template: TemplateContext,
    frameShape: FrameShape,
    views: RemoteViews,
    border: Bitmap?,
    list: List<NotifEntity>,
    radii: FloatArray,
) {
    // A third of the width, at least 1 pixel because Bitmap.createBitmap rejects a zero size:
    // width 300 gives 100, width 2 gives 1.
    val side = (width / 3).coerceAtLeast(1)
    listOf(R.id.iv_first, R.id.iv_second, R.id.iv_third).forEachIndexed { index, slot ->
        val source = list.getOrNull(index)?.imageUrl?.let { template.bitmapContext.loadBitmap(it) }
        if (source == null) {
            views.setViewVisibility(slot, View.GONE)
            return@forEachIndexed
        }
        val framed = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(framed)
        val scaled = Bitmap.createScaledBitmap(source, side, side, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        // Filling the rounded path with the image shader paints the image only inside the corners;
        // addRoundRect reads eight radius values, two per corner.
        canvas.drawPath(Path().apply { addRoundRect(RectF(0f, 0f, side.toFloat(), side.toFloat()), radii, Path.Direction.CW) }, paint)
        // Drawn after the image so the border lies on top, scaled to the same square.
        border?.let { canvas.drawBitmap(Bitmap.createScaledBitmap(it, side, side, true), 0f, 0f, null) }
        views.setImageViewBitmap(slot, framed)
    }
}
