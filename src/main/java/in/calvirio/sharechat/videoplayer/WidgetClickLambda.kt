/*
 * Handles a floating widget click: if the widget carries modal data, it logs a modal-shown event
 * and shows that data in a web view dialog on the fragment's child fragment manager; otherwise it
 * logs a click event and runs the widget's action data as a web card.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import android.view.View
import app.api.model.FloatingWidgetEntity
import widgets.FloatingWidgetEvent
import app.floatingwidget.FloatingWidgetData
import kotlinx.coroutines.CoroutineScope
import app.webcard.WebAction
import `in`.calvirio.sharechat.web.WebViewDialogFragment
import sharechat.library.cvo.WebCardObject

/**
 * Widget click callback lambda
 */
class WidgetClickLambda(
    private val widget: FloatingWidgetEntity,
    private val scope: CoroutineScope,
    private val fragment: VideoPlayerFragment,
    private val floatingWidgetData: FloatingWidgetData,
    private val context: Context
) : (View, String) -> Unit {
    override fun invoke(v: View, action: String) {
        // Reading modalsData once into a local lets the null check smart-cast it for show.
        val modalData = widget.modalsData
        if (modalData != null) {
            fragment.analyticsEventsUtil.sendWidgetEvent(
                FloatingWidgetEvent.MODAL_SHOWN.value,
                floatingWidgetData,
                false
            )
            WebViewDialogFragment.Launcher.show(fragment.childFragmentManager, modalData)
        } else {
            fragment.analyticsEventsUtil.sendWidgetEvent(
                FloatingWidgetEvent.WIDGET_CLICKED.value,
                floatingWidgetData,
                false
            )
            // Null action data becomes a null string argument to parse.
            val webCardObject = WebCardObject.parse(
                widget.actionData?.toString()
            )
            WebAction(context, "floating_widget").handleAction(webCardObject)
        }
    }
}
