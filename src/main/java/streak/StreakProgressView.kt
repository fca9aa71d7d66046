/*
 * Draws the streak ring: a full dark-gray track, then an arc over it whose sweep is the progress
 * value, then the streak number in the centre. State changes only through updateProgress and
 * setStreakNumber, which both call invalidate so the next frame redraws. The private setters keep
 * outside code from skipping that step.
 */
package streak

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The streak ring: an arc of [progress] degrees (360 is a full day's watch), yellow while the
 * day runs, green when complete, with the streak's number in the middle.
 */
class StreakProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progress = 0f
        private set
    var isCompleted = false
        private set
    var haveStreak = false
        private set
    var streakNumber = ""
        private set

    /**
     * Both paints are built once rather than inside onDraw; ring's colour is set again before each
     * arc.
     */
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6f }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = 28f }
    private val bounds = RectF()

    fun updateProgress(progress: Float, completed: Boolean, haveStreak: Boolean) {
        // Clamps the value to 0..360 so the arc never passes a full circle; for example, 450 draws
        // as 360 and -20 as 0.
        this.progress = progress.coerceIn(0f, 360f)
        this.isCompleted = completed
        this.haveStreak = haveStreak
        invalidate()
    }

    fun setStreakNumber(number: String) {
        streakNumber = number
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so its half-width is 3 px; a 4 px inset keeps it 1 px
        // inside the view's edges instead of clipped.
        bounds.set(4f, 4f, width - 4f, height - 4f)
        ring.color = Color.DKGRAY
        canvas.drawArc(bounds, 0f, 360f, false, ring)
        ring.color = if (isCompleted) Color.GREEN else Color.YELLOW
        // Starts at -90 degrees, the top, and sweeps clockwise; a progress of 180 fills the right
        // half.
        canvas.drawArc(bounds, -90f, progress, false, ring)
        // Adds a third of the text size to the baseline so the digits sit near the middle; at size
        // 28, the baseline lies about 9.3 px below the centre.
        canvas.drawText(streakNumber, width / 2f, height / 2f + text.textSize / 3, text)
    }
}
