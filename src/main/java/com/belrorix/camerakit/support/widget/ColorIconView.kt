/*
 * Draws a round color swatch sized to the view's shorter side, with a translucent outer ring when
 * checked, and keeps its color, description and checked flag across instance-state save and
 * restore. Setting colorWithDescription updates the fill paint and the accessibility content
 * description together, and both properties redraw on change. The state goes into
 * ColorIconSavedState, which writes its fields after the superclass state in a fixed order that
 * its Parcel constructor reads back.
 */
package com.belrorix.camerakit.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min

internal class ColorIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    var checked = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Defaults to white with its string description, but the setter does not run for this initial
     * value, so fillPaint's color and contentDescription change only on the first assignment.
     */
    var colorWithDescription: Pair<Int, String> = getContext().getString(
        R.string.camera_kit_color_white,
    ).let { description ->
        Pair(Color.WHITE, description)
    }
        set(value) {
            field = value
            fillPaint.color = value.first
            contentDescription = value.second
            invalidate()
        }

    private val outerStrokeWidth = resources.getDimension(R.dimen.camera_kit_outer_stroke_width)
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.camera_kit_pure_white_alpha_50)
        strokeWidth = outerStrokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width * 0.5f
        val centerY = height * 0.5f
        // The radius is pulled in by half the stroke width so the centered stroke ends at the
        // shorter edge: a 100x80 view with a 4 px stroke gives 40 - 2 = 38. The fill drawn
        // afterwards covers the inner half of the stroke, leaving a ring half the stroke width
        // wide.
        val radius = min(centerX, centerY) - (outerStrokeWidth * 0.5f)
        if (checked) {
            canvas.drawCircle(centerX, centerY, radius, strokePaint)
        }
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any other state type is ignored, the super call included, so the view keeps its current
        // values.
        if (state is ColorIconSavedState) {
            super.onRestoreInstanceState(state.superState)
            colorWithDescription = Pair(state.color, state.description)
            checked = state.checked
        }
    }

    /**
     * When the superclass returns no state, null is returned and nothing extra is saved.
     */
    override fun onSaveInstanceState(): Parcelable? =
        super.onSaveInstanceState()?.let { parcelable ->
            ColorIconSavedState(parcelable).apply {
                color = colorWithDescription.first
                description = colorWithDescription.second
                checked = this@ColorIconView.checked
            }
        }

    class ColorIconSavedState : BaseSavedState {
        var color: Int = -1
        var description: String = ""
        var checked: Boolean = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel) : super(source) {
            // Reads in the order writeToParcel writes: color, description, then checked as 0 or 1;
            // a null string becomes empty.
            color = source.readInt()
            description = source.readString() ?: ""
            checked = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(color)
            out.writeString(description)
            out.writeInt(if (checked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ColorIconSavedState> {
                override fun createFromParcel(source: Parcel) = ColorIconSavedState(source)

                override fun newArray(size: Int) = arrayOfNulls<ColorIconSavedState>(size)
            }
        }
    }
}
