// Stand-in: the camera SDK's toggle control (renamed package); its UI library is not served here.
// A tap flips controlChecked; the look is an icon, an optional background and colour layer, and a dot.
package com.belrorix.camerakit.support.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat

open class CameraControlToggleLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val colorBackgroundView = View(context)
    private val iconView = ImageView(context)
    val dotView = View(context).apply { visibility = View.GONE }

    /** The icon the control shows, tinted by the subclass's look. */
    var controlIcon: Drawable? = null
        set(value) {
            field = value
            updateAppearance()
        }

    var controlChecked = false
        set(value) {
            field = value
            updateAppearance()
        }

    init {
        addView(colorBackgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dotSize = (6 * resources.displayMetrics.density).toInt()
        addView(dotView, LayoutParams(dotSize, dotSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        dotView.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(0xFFFFFFFF.toInt()) }
        setOnClickListener { controlChecked = !controlChecked }
    }

    open fun updateAppearance() {
        applyButtonState(getControlIcon(null), if (controlChecked) getControlBackgroundDrawable() else null, View.GONE, false, null)
    }

    protected fun getControlIcon(colorRes: Int?): Drawable? = controlIcon?.mutate()?.also { icon ->
        if (colorRes != null) icon.setTint(ContextCompat.getColor(context, colorRes)) else icon.setTintList(null)
    }

    protected fun getControlBackgroundDrawable(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(0xE6FFFFFF.toInt())
    }

    protected fun applyButtonState(
        icon: Drawable?,
        background: Drawable?,
        dotVisibility: Int,
        animated: Boolean,
        colorBackground: Drawable?,
    ) {
        iconView.setImageDrawable(icon)
        iconView.background = background
        dotView.visibility = dotVisibility
        colorBackgroundView.background = colorBackground
        if (animated) {
            colorBackgroundView.alpha = 0f
            colorBackgroundView.animate().alpha(1f).start()
        } else {
            colorBackgroundView.animate().cancel()
            colorBackgroundView.alpha = 1f
        }
    }
}
