/*
 * Draws a row of rounded bars as a pseudo-random waveform whose width is scaled by how much of the
 * track fits on screen. Callers set the display and total times, then call `updateBars`.
 * `updateBars` resizes the view through its FrameLayout params, fills `amplitudes` from a
 * generator seeded with the total time and requests a redraw. `onDraw` walks the bars and turns
 * each bar whose index matches the next entry of `timestamps` into a taller, wider gradient bar,
 * shifting every later bar right. `onMeasure` falls back to the width and height stored by
 * `updateBars` when the parent leaves the size unspecified.
 */
package `in`.calvirio.sharechat.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.util7.dpToPx
import app.util7.recordException2
import `in`.calvirio.sharechat.R
import java.util.Random

class MusicWaveView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : View(context, attributeSet) {

    /**
     * Null until updateBars runs; afterwards each value lies in [0.25, 1), because draws below the
     * threshold have 0.25 added.
     */
    private var amplitudes: FloatArray? = null
    private var maxAmplitude = 0f
    /**
     * Reset to 0 at the start of every draw, so a value set from outside does not survive onDraw.
     */
    var highlightIndex = 0
    /**
     * Bars per unit of totalTime, which turns a timestamp into a bar index.
     */
    private var barScale = 0f
    private var displayTime = 0
    private var totalTime = 0
    private var layoutWidth = 0
    private var layoutHeight = 0

    private val threshold = 0.25f
    private val barPaint = Paint()
    private val highlightPaint = Paint()
    /**
     * Must be in the same unit as totalTime and sorted ascending, since onDraw compares only the
     * next unmatched entry.
     */
    var timestamps: List<Double> = emptyList()
    /**
     * Filled with the left and right edges of the highlighted bars on each draw.
     */
    private var startPositions = ArrayList<Int>()
    private var endPositions = ArrayList<Int>()
    /**
     * barWidth + barSpacing is the horizontal pitch between bar starts.
     */
    private val barWidth = dpToPx(imageResource = 3f, context = context).toInt()
    private var padding = 0
    private var maxBarHeight = 0
    private var barSpacing = 0
    private var highlightExtra = 0
    private var screenWidth = 0
    private var availableWidth = 0
    private var barRect = RectF()
    private val gradientColors = intArrayOf(
        ContextCompat.getColor(
            context,
            R.color.streak_red
        ),
        ContextCompat.getColor(
            context,
            R.color.streak_yellow
        ),
        ContextCompat.getColor(
            context,
            R.color.streak_red
        )
    )

    init {
        try {
            if (attributeSet != null) {
                context.obtainStyledAttributes(attributeSet, R.styleable.MusicWaveView).apply {
                    padding =
                        getDimension(2, 0f).toInt()
                }
            }
        } catch (exception: Exception) {
            recordException2(exception, false)
        }
        // Example: a screen 1080 px wide at density 3 gives availableWidth 1080 − 96 = 984, and a
        // default padding of 48 on each side.
        maxBarHeight = dpToPx(40f, context).toInt()
        barSpacing = dpToPx(2f, context).toInt()
        highlightExtra = dpToPx(2f, context).toInt()
        screenWidth = context.resources.displayMetrics.widthPixels
        availableWidth = screenWidth - dpToPx(imageResource = 32f, context = context).toInt()
        if (padding == 0) padding = (screenWidth - availableWidth) / 2
        setWillNotDraw(false)
        barPaint.isAntiAlias = true
        barPaint.color = Color.WHITE
        // The gradient runs diagonally from (0,0) to (barSpacing, maxBarHeight) and repeats, so
        // every highlighted bar gets the same colour bands.
        highlightPaint.shader = LinearGradient(
            0f,
            0f,
            barSpacing.toFloat(),
            maxBarHeight.toFloat(),
            gradientColors,
            null,
            Shader.TileMode.REPEAT
        )
    }

    fun setDisplayTime(milliseconds: Int) {
        displayTime = milliseconds
    }

    fun setTotalTime(milliseconds: Int) {
        totalTime = milliseconds
    }

    fun getMusicLayoutWidth(): Int {
        return layoutWidth - (padding * 2)
    }

    fun updateBars() {
        // Returning early on zero avoids dividing by zero in the width and scale calculations.
        if (displayTime == 0 || totalTime == 0) return
        // Example: totalTime 30000, displayTime 15000 and availableWidth 984 give 1968 px of wave,
        // so newWidth is 1968 + 96 = 2064.
        val musicDataWidth = ((totalTime.toFloat() / displayTime) * availableWidth).toInt()
        val newWidth = musicDataWidth + (padding * 2)
        // Throws if the parent's layout params are not FrameLayout.LayoutParams.
        val params = layoutParams as FrameLayout.LayoutParams
        params.width = newWidth
        layoutParams = params
        layoutWidth = newWidth
        layoutHeight = params.height
        val availableWidthForBars = newWidth - (padding * 2)
        // The width is held to at least the screen minus padding, so short tracks still fill the
        // screen with bars.
        val totalWidthForBars = availableWidthForBars.coerceAtLeast(screenWidth - padding * 2)
        // Example: with 9 px bars and 6 px spacing, 1968 / 15 gives 131 bars.
        val numBars = totalWidthForBars / (barWidth + barSpacing)
        amplitudes = FloatArray(numBars)
        // Seeded with the total time so the same duration always gives the same wave
        val random =
            Random().apply { setSeed(totalTime.toLong()) }

        val amplitudesArray = amplitudes
        if (amplitudesArray != null) {
            for (i in amplitudesArray.indices) {
                amplitudesArray[i] = random.nextFloat()
                if (amplitudesArray[i] < threshold) {
                    amplitudesArray[i] += threshold
                }
            }
            maxAmplitude = amplitudesArray.maxOrNull() ?: 0f
            // Example: 131 / 30000, so a timestamp of 15000 maps to bar 65.
            barScale = amplitudesArray.size.toFloat() / totalTime.toFloat()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until the view has a height.
        if (height == 0) return
        highlightIndex = 0
        startPositions.clear()
        endPositions.clear()
        for (i in amplitudes.orEmpty().indices) {
            val toChangeColour =
                timestamps.isNotEmpty() && (highlightIndex < timestamps.size)
            val isUpdate =
                toChangeColour && (i == (timestamps[highlightIndex] * barScale).toInt())
            val barHeight = (maxBarHeight * (if (isUpdate) maxAmplitude else amplitudes.orEmpty()[i])).toInt()
            // Each earlier highlight adds highlightExtra, so bars after a highlight shift right to
            // make room for its extra width.
            val left = padding + ((barWidth + barSpacing) * i) + (highlightIndex * highlightExtra)
            val right = left + barSpacing + (if (isUpdate) highlightExtra else 0)
            // The bar is centred vertically in the view.
            val top = (height - barHeight) / 2
            val bottom = top + barHeight
            val paint: Paint
            barRect.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            if (isUpdate) {
                startPositions.add(left)
                endPositions.add(right)
                highlightIndex++
                paint = highlightPaint
            } else {
                paint = barPaint
            }
            canvas.drawRoundRect(barRect, 20f, 20f, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Despite its name, this holds the height measure mode, not a size.
        val height = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST and EXACTLY both take the parent's size; UNSPECIFIED uses the width stored by
        // updateBars, which is 0 before the first call.
        val widthSize = when (widthMode) {
            MeasureSpec.AT_MOST -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }

            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }

            MeasureSpec.UNSPECIFIED -> {
                layoutWidth
            }

            else -> {
                0
            }
        }
        val heightSize = when (height) {
            MeasureSpec.AT_MOST -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }

            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }

            MeasureSpec.UNSPECIFIED -> {
                layoutHeight
            }

            else -> {
                0
            }
        }
        setMeasuredDimension(widthSize, heightSize)
    }
}

/**
 * Lets the draw loop treat a missing amplitude array as having zero bars.
 */
private fun FloatArray?.orEmpty(): FloatArray = this ?: FloatArray(0)
