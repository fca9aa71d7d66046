/*
 * Drawing and binding helpers for notification RemoteViews: dp-to-pixel conversion, corner radii
 * and a bordered frame bitmap for each frame shape, and showing or hiding text views. The frame is
 * a fixed 96dp square, so both the circle radius and the border bitmap's size derive from that
 * side.
 */
package app.notification.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.notification6.FrameShape
import app.notification6.Theme

/**
 * Scales dp by the display density, e.g. 8dp at density 2.75 gives 22px.
 */
private fun Context.px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** The corner radii (px, 8 values) of the frame: none for a square, [dp] rounded, half the side for a circle. */
fun getFrameRadii(shape: FrameShape, context: Context, dp: Float): FloatArray {
    val radius = when (shape) {
        FrameShape.SQUARE -> 0f
        FrameShape.ROUNDED -> context.px(dp)
        // Half of the 96dp side turns the rounded rect into a circle, whatever dp is passed.
        FrameShape.CIRCLE -> context.px(BORDER_SIDE_DP) / 2
    }
    // Eight equal values, as x,y pairs for the four corners the way Android's round-rect radius
    // arrays expect.
    return FloatArray(8) { radius }
}

/** The frame's border, [borderWidthDp] wide, in the theme's colour. */
fun getBorderDrawable(shapeKey: FrameShape, context: Context, theme: Theme, borderWidthDp: Float): Bitmap {
    // toInt truncates, e.g. 96dp at density 2.75 gives 264px.
    val side = context.px(BORDER_SIDE_DP).toInt()
    val stroke = context.px(borderWidthDp)
    val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = theme.color }
    // Inset by half the stroke, because the stroke is centred on the rect's edge and would
    // otherwise be clipped by the bitmap.
    val rect = RectF(stroke / 2, stroke / 2, side - stroke / 2, side - stroke / 2)
    // The border always uses 8dp for ROUNDED, and reads one corner since all eight are equal.
    val radius = getFrameRadii(shapeKey, context, 8f)[0]
    Canvas(bitmap).drawRoundRect(rect, radius, radius, paint)
    return bitmap
}

/** The screen's width (px) less [dp]. */
fun getScreenWidthMinusDp(dp: Float, context: Context): Int = context.resources.displayMetrics.widthPixels - context.px(dp).toInt()

/** Shows [text] in the view [id], or hides the view when there is none. */
fun setTextOrHide(views: RemoteViews, id: Int, text: String?) {
    // Empty text is treated like null and hides the view.
    if (text.isNullOrEmpty()) {
        views.setViewVisibility(id, View.GONE)
    } else {
        views.setTextViewText(id, text)
        views.setViewVisibility(id, View.VISIBLE)
    }
}

private const val BORDER_SIDE_DP = 96f
