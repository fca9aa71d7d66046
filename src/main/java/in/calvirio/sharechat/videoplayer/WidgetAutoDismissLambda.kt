/*
 * Logs a widget auto-dismiss analytics event for the stored widget data each time it is invoked;
 * the string argument is ignored.
 */
package `in`.calvirio.sharechat.videoplayer

import widgets.FloatingWidgetEvent
import app.floatingwidget.FloatingWidgetData

/**
 * Auto dismiss callback for widget
 */
class WidgetAutoDismissLambda(
    private val fragment: VideoPlayerFragment,
    private val floatingWidgetData: FloatingWidgetData
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.analyticsEventsUtil.sendWidgetEvent(
            FloatingWidgetEvent.WIDGET_AUTO_DISMISS.value,
            floatingWidgetData,
            false
        )
    }
}
