/*
 * Logs a widget manual-dismiss analytics event for the stored widget data on each invocation,
 * ignoring its string argument; only the event value differs from the auto-dismiss callback.
 */
package `in`.calvirio.sharechat.videoplayer

import widgets.FloatingWidgetEvent
import app.floatingwidget.FloatingWidgetData

/**
 * Manual dismiss callback for widget
 */
class WidgetManualDismissLambda(
    private val fragment: VideoPlayerFragment,
    private val floatingWidgetData: FloatingWidgetData
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.analyticsEventsUtil.sendWidgetEvent(
            FloatingWidgetEvent.WIDGET_MANUAL_DISMISS.value,
            floatingWidgetData,
            false
        )
    }
}
