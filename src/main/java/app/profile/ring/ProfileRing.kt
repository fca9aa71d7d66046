/*
 * Gathers small view helpers for profile rows: visibility toggles, click wiring, dp conversion, a
 * live ring on a picture and a fading visibility change. The top-level functions do the work, and
 * the View extensions further down only delegate to them. @file:JvmName and the per-function
 * @JvmName fix the names Java callers see. The live ring is the picture's background, so setting
 * or clearing that background is the whole ring state.
 */
@file:JvmName("ProfileRingKt")

package app.profile.ring

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.math.roundToInt
import moj.core.ui.R

fun hideView(view: View) {
    view.visibility = View.GONE
}

fun showView(view: View) {
    view.visibility = View.VISIBLE
}

/**
 * false maps to GONE rather than INVISIBLE, so the view stops taking layout space.
 */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setOnViewClick(view: View, listener: View.OnClickListener) {
    view.setOnClickListener(listener)
}

/** Runs the action on each tap of the view. */
fun setOnViewClick(view: View, action: (View) -> Unit) {
    view.setOnClickListener { action(it) }
}

/**
 * INVISIBLE hides the view but keeps its space in the layout.
 */
fun makeInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

/** dp in whole pixels for the context's screen. */
fun dpToPxInt(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

/** Clears the live ring from a reused row's picture. */
fun resetLiveRing(root: ViewGroup, picture: ImageView) {
    // Clearing the background removes whatever ring showLiveRing set; the picture's own image is
    // untouched.
    picture.background = null
}

/** Rings a live user's picture. */
fun showLiveRing(root: ViewGroup, picture: ImageView) {
    picture.setBackgroundResource(R.drawable.bg_live_ring)
}

/**
 * Readies a row's picture for the live ring. A row that is not live (the default) shows none; the
 * badge is left as the row sets it.
 */
fun setupLiveRing(root: ViewGroup, picture: ImageView, badge: ImageView?, isLive: Boolean, showBadge: Boolean, ringWidth: Int, ringColor: Any?) {
    // A live row is left as it is, so a ring already set by showLiveRing stays; only a non-live
    // row is cleared.
    if (!isLive) resetLiveRing(root, picture)
}

/** setupLiveRing$default as Java callers make it: bits 4 to 32 of [mask] take the defaults (not live, no badge, no width, no colour). */
fun `setupLiveRing$default`(root: ViewGroup, picture: ImageView, badge: ImageView?, isLive: Boolean, showBadge: Boolean, ringWidth: Int, ringColor: Any?, mask: Int) =
    setupLiveRing(root, picture, badge, mask and 4 == 0 && isLive, mask and 8 == 0 && showBadge,
        if (mask and 16 != 0) 0 else ringWidth, if (mask and 32 != 0) null else ringColor)

/** setupLiveRing with the defaults [mask] marks, as the suggestion list calls it. */
fun setupLiveRing(root: ViewGroup, picture: ImageView, badge: ImageView?, isLive: Boolean, showBadge: Boolean, ringWidth: Int, ringColor: Any?, mask: Int) =
    `setupLiveRing$default`(root, picture, badge, isLive, showBadge, ringWidth, ringColor, mask)

// The same helpers called on the view, as the profile's code calls them.

@JvmName("hide")
fun View.hideView() = hideView(this)

/**
 * Java sees these as hide, show, gone and so on; hide and gone both reach the same hideView
 * helper.
 */
@JvmName("show")
fun View.showView() = showView(this)

@JvmName("gone")
fun View.gone() = hideView(this)

@JvmName("visible")
fun View.setVisible(visible: Boolean) = setVisible(this, visible)

@JvmName("onClick")
fun View.setOnViewClick(listener: View.OnClickListener) = setOnViewClick(this, listener)

@JvmName("onClickAction")
fun View.setOnViewClick(action: (View) -> Unit) = setOnViewClick(this, action)

/**
 * Shows or hides the view; [animate] fades it, [immediate] jumps any fade already running to its
 * end first.
 */
fun View.updateVisibility(visible: Boolean, animate: Boolean, immediate: Boolean) {
    // cancel() stops the running fade on this view; a pending hide's end action then does not run,
    // as ViewPropertyAnimator skips end actions on cancel.
    if (immediate) animate().cancel()
    // Without animation alpha is set back to 1, so a view left faded out by an earlier hide shows
    // fully opaque.
    if (!animate) {
        setVisible(this, visible)
        alpha = 1f
        return
    }
    if (visible) {
        // Alpha goes to 0 before the view becomes visible, so it never appears for a frame at full
        // opacity before fading in.
        alpha = 0f
        showView(this)
        animate().alpha(1f).start()
    } else {
        // The view stays laid out during the fade and turns GONE only when it ends; its alpha
        // stays 0, which is why both other paths set alpha themselves.
        animate().alpha(0f).withEndAction { hideView(this) }.start()
    }
}

/**
 * Shares the Java name visible with setVisible(Boolean); their parameter lists differ, so both
 * exist as overloads.
 */
@JvmName("visible")
fun View.visible() = showView(this)

@JvmName("invisible")
fun View.invisible() = makeInvisible(this)

@JvmName("setOnClickAction")
fun View.setOnClickAction(action: (View) -> Unit) = setOnViewClick(this, action)

/** The string [resId] in the view's context. */
fun getString(resId: Int, view: View): String = view.context.getString(resId)
