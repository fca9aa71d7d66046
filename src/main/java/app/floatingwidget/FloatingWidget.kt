/*
 * Builds a floating widget and attaches it to the bottom end corner of a container, replacing any
 * widget already there by its tag. The view passes taps to onClick with the widget's action data
 * as text. When dismissed, it removes itself from its parent, then runs the matching dismiss
 * callback.
 */
package app.floatingwidget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.api.model.FloatingWidgetEntity

/** What analytics gets about a floating widget. */
data class FloatingWidgetData(val widgetId: String?, val screen: String?)

/**
 * A small widget floating over a screen's corner. A tap calls [onClick] with the view and the
 * widget's action; its close mark calls [onManualDismiss]; [dismiss] takes it away with a reason.
 */
class FloatingWidgetView(context: Context) : FrameLayout(context) {

    var widget: FloatingWidgetEntity? = null
    var onAutoDismiss: (String) -> Unit = {}
    var onManualDismiss: (String) -> Unit = {}
    var onClick: (View, String) -> Unit = { _, _ -> }

    init {
        // The close mark sits at the widget's top end. It removes the widget first, then reports
        // the manual reason.
        addView(TextView(context).apply { text = "×"; setOnClickListener { dismiss(MANUAL); onManualDismiss(MANUAL) } },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        // Action data is passed by its toString. A missing widget or missing action gives an empty
        // string.
        setOnClickListener { onClick(this, widget?.actionData?.toString() ?: "") }
    }

    /**
     * A view with no parent is left as it is.
     */
    fun dismiss(reason: String) {
        (parent as? ViewGroup)?.removeView(this)
    }

    /** Times the widget out. */
    fun autoDismiss() {
        // Removal comes before the callback, as it does for the manual close.
        dismiss(AUTO)
        onAutoDismiss(AUTO)
    }

    companion object {
        const val AUTO = "auto"
        const val MANUAL = "manual"

        /** Puts a widget over [container]'s corner and returns it. */
        fun attach(
            context: Context,
            container: ViewGroup,
            isDraggable: Boolean,
            widget: FloatingWidgetEntity?,
            onAutoDismiss: (String) -> Unit,
            onManualDismiss: (String) -> Unit,
            onClick: (View, String) -> Unit,
        ): FloatingWidgetView {
            val view = FloatingWidgetView(context)
            view.widget = widget
            view.onAutoDismiss = onAutoDismiss
            view.onManualDismiss = onManualDismiss
            view.onClick = onClick
            view.tag = TAG
            // One widget per container: a view already tagged TAG is removed before the new one is
            // added.
            container.findViewWithTag<View>(TAG)?.let { container.removeView(it) }
            container.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            return view
        }

        const val TAG = "floating_widget"
    }
}
