/*
 * Small View helpers. Several names share one setter, so hide, gone and hideView all set GONE,
 * removing the view from layout rather than making it INVISIBLE.
 */
package viewutils

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** View helpers the video home uses: visibility, clicks, sizes and lottie playback. */
fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.gone() = hideView()

fun View.visible() = showView()

fun View.showIf(show: Boolean) = updateVisibility(show)

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun View.updateVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun setVisible(view: View, visible: Boolean) = view.updateVisibility(visible)

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.625 is 26.25, plus 0.5 is
 * 26.75, giving 26 px.
 */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/** Shows the view and plays the given raw lottie animation from the start. */
fun LottieAnimationView.playLottie(rawRes: Int) {
    setAnimation(rawRes)
    showView()
    playAnimation()
}

fun View.hide() = hideView()

fun View.show() = showView()

/** A click listener that ignores a second click within [intervalMs]. */
fun View.setOnSafeClickListener(intervalMs: Long = 600L, action: (View) -> Unit) {
    // Each listener keeps its own last-click time. Null means no click yet, so the first click
    // always runs.
    var last: Long? = null
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes cannot shift the window. With 600
        // ms, clicks at 0 and 599 ms give one action, while clicks at 0 and 600 ms give two.
        if (last == null || now - last!! >= intervalMs) {
            last = now
            action(it)
        }
    }
}
