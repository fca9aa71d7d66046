/*
 * Attaches a floating widget to the given root container with the default auto-dismiss,
 * manual-dismiss and click listeners.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import android.view.ViewGroup
import floatingwidget.DefaultAutoDismissListener
import floatingwidget.DefaultClickListener
import floatingwidget.DefaultManualDismissListener
import app.floatingwidget.FloatingWidgetView

fun VideoPlayerFragment.initializeFloatingWidget(context: Context, rootLayoutContainer: ViewGroup) {
    // The context parameter is non-null, so let always runs and attach happens on every call.
    context.let {
        FloatingWidgetView.attach(
            it,
            rootLayoutContainer,
            false,
            null,
            DefaultAutoDismissListener,
            DefaultManualDismissListener,
            DefaultClickListener
        )
    }
}
