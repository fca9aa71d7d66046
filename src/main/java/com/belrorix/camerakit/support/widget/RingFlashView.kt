/*
 * Paints a colored frame over the view: solid bars of height topBarHeight and bottomBarHeight
 * across the top and bottom, and between them a glow fading inward from all four sides. updateGlow
 * sets the color and an intensity percentage and redraws. onDraw turns the intensity into a glow
 * depth, builds a radial shader for the corners and a linear one for the edges, then draws a
 * corner square and its adjoining edge strip at each corner, translating and rotating the canvas
 * so the same local coordinates serve all four. The two shaders share stops, so their colors match
 * where corner and edge meet.
 */
package com.belrorix.camerakit.support.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import com.belrorix.camerakit.support.widget.flash.R
import kotlin.math.max
import kotlin.math.min

internal class RingFlashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    private val bounds = Rect()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private val topPath = Path()
    private val bottomPath = Path()
    private val gradientWidth = resources.getDimensionPixelSize(
        R.dimen.camera_kit_gradient_width,
    )

    /**
     * Read once from layout attributes, falling back to the default padding dimensions when
     * absent.
     */
    private val topBarHeight: Int
    private val bottomBarHeight: Int

    var color = ContextCompat.getColor(getContext(), R.color.camera_kit_color_neutral)
    // 0.0-1.0
    private var intensity: Float = 0.0f

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RingFlashView,
            0,
            0,
        )
        // Recycling in finally returns the typed array even if a lookup throws.
        try {
            topBarHeight = typedArray.getDimensionPixelSize(
                R.styleable.RingFlashView_topBarHeight,
                resources.getDimensionPixelSize(
                    R.dimen.camera_kit_default_top_padding,
                ),
            )
            bottomBarHeight = typedArray.getDimensionPixelSize(
                R.styleable.RingFlashView_bottomBarHeight,
                resources.getDimensionPixelSize(
                    R.dimen.camera_kit_default_bottom_padding,
                ),
            )
            barPaint.style = Paint.Style.FILL
            barPaint.isAntiAlias = true
        } finally {
            typedArray.recycle()
        }
        cornerPaint.style = Paint.Style.FILL
        edgePaint.style = Paint.Style.FILL
        edgePaint.isAntiAlias = false
    }

    /**
     * Either argument may be omitted to keep its current value; intensityValue is a percentage, so
     * 75 becomes 0.75. The view redraws in every case.
     */
    fun updateGlow(
        @ColorInt broadcast: Int? = null,
        intensityValue: Int? = null,
    ) {
        if (broadcast != null) {
            color = broadcast
        }
        if (intensityValue != null) {
            intensity = intensityValue.toFloat() / 100
        }
        invalidate()
    }

    private var gradientSize: Int = 0

    override fun onDraw(canvas: Canvas) {
        val diameter = width / 1.5f
        val fullSize = diameter / 2
        // Glow depth grows linearly from gradientWidth at intensity 0 to a third of the width at
        // intensity 1, is capped there, scaled by 1.5 and kept at least 1 px. For width 900,
        // gradientWidth 60 and intensity 0.5: fullSize 300, 240 * 0.5 + 60 = 180, times 1.5 gives
        // 270.
        gradientSize = max(1, min(fullSize, (fullSize - gradientWidth) * intensity + gradientWidth).let {
            it * 1.5f
        }.toInt())

        // Top bar mask
        topPath.reset()
        topPath.addRect(0f, 0f, width.toFloat(), topBarHeight.toFloat(), Path.Direction.CW)
        topPath.close()

        // Bottom bar mask
        bottomPath.reset()
        bottomPath.addRect(
            0f,
            (height - bottomBarHeight).toFloat(),
            width.toFloat(),
            height.toFloat(),
            Path.Direction.CW,
        )
        bottomPath.close()

        // Color of the top and bottom bars
        barPaint.color = color

        // Alpha 10 out of 255: a faint form of color used in the middle of both gradients.
        val transparentColor = Color.argb(10, Color.red(color), Color.green(color), Color.blue(color))
        val cornerPosition = gradientSize.toFloat()
        // Centered on the inner corner of the gradientSize square, so it is transparent there and
        // reaches full color at distance gradientSize, which is 1/1.42 of the radius and so the
        // CORNER_GRADIENT_FUDGE stop. The second stop, (1 - 2/3) / 1.42 ≈ 0.235, lies a third of
        // gradientSize from the center, where the edge gradient also reaches transparentColor.
        cornerPaint.shader = RadialGradient(
            cornerPosition,
            cornerPosition,
            // r = 1.42 times the side of the corner square, slightly more than sqrt(2),
            // so the gradient reaches the far edge of the square.
            gradientSize * 1.42f,
            intArrayOf(
                Color.TRANSPARENT,
                transparentColor,
                color,
                color,
            ),
            floatArrayOf(
                0.0f,
                0.6666667f.let { (1 - it) / 1.42f },
                CORNER_GRADIENT_FUDGE,
                1.0f,
            ),
            Shader.TileMode.CLAMP,
        )
        // Runs from full color at the outer edge (y = 0) to transparent at depth gradientSize,
        // passing transparentColor two thirds of the way in; the rotated corners reuse these same
        // local axes.
        edgePaint.shader = LinearGradient(
            0.0f,
            0.0f,
            0.0f,
            cornerPosition,
            intArrayOf(
                color,
                transparentColor,
                Color.TRANSPARENT,
            ),
            floatArrayOf(
                0.0f,
                0.6666667f,
                1.0f,
            ),
            Shader.TileMode.CLAMP,
        )
        edgePaint.isAntiAlias = false

        // Bars are drawn solid first, and the glow starts at the inner edge of each bar.
        canvas.drawPath(topPath, barPaint)
        canvas.drawPath(bottomPath, barPaint)

        // The glow area is the canvas between the two bars.
        bounds.set(
            0,
            topBarHeight,
            canvas.width,
            canvas.height - bottomBarHeight,
        )
        // Top-corner gradient on the left
        canvas.withTranslation(
            x = bounds.left.toFloat(),
            y = bounds.top.toFloat(),
        ) {
            drawRect(0f, 0f, cornerPosition, cornerPosition, cornerPaint)
            drawRect(
                cornerPosition,
                0f,
                bounds.width() - cornerPosition,
                cornerPosition,
                edgePaint,
            )
        }
        // Bottom-corner gradient on the right
        canvas.withTranslation(
            x = bounds.right.toFloat(),
            y = bounds.bottom.toFloat(),
        ) {
            // Each rotation turns the local axes to point into the area from that corner: 180
            // degrees makes x run left and y run up from the bottom-right corner.
            rotate(180.0f)
            drawRect(0f, 0f, cornerPosition, cornerPosition, cornerPaint)
            drawRect(
                cornerPosition,
                cornerPosition,
                bounds.width() - cornerPosition,
                0f,
                edgePaint,
            )
        }
        // Bottom-corner gradient on the left
        canvas.withTranslation(
            x = bounds.left.toFloat(),
            y = bounds.bottom.toFloat(),
        ) {
            // 270 degrees makes x run up and y run right, so the strip length along this side
            // comes from bounds.height().
            rotate(270.0f)
            drawRect(0f, 0f, cornerPosition, cornerPosition, cornerPaint)
            drawRect(
                cornerPosition,
                0f,
                bounds.height() - cornerPosition,
                cornerPosition,
                edgePaint,
            )
        }
        // Top-corner gradient on the right
        canvas.withTranslation(
            x = bounds.right.toFloat(),
            y = bounds.top.toFloat(),
        ) {
            // 90 degrees makes x run down and y run left from the top-right corner.
            rotate(90.0f)
            drawRect(0f, 0f, cornerPosition, cornerPosition, cornerPaint)
            drawRect(
                cornerPosition,
                0f,
                bounds.height() - cornerPosition,
                cornerPosition,
                edgePaint,
            )
        }
    }

    private companion object {
        /**
         * Equals 1 / 1.42, the radius factor of the corner gradient, so that the
         * [cornerPaint] reaches the full [color] where it meets the [edgePaint],
         * and both show the same colors along that border.
         */
        private const val CORNER_GRADIENT_FUDGE = 0.70422536f
    }
}
