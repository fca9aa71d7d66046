/*
 * Holds the web screen's state as the bridge's actions set it, and sends analytics events tagged
 * with the page URL. takeView and dropView bracket the activity's lifetime, and the other setters
 * are plain writes. flag is Compose state, so a composable reading it recomposes when it changes.
 * Both tracking calls read url at call time, so an event sent before the URL is set carries null.
 */
package `in`.calvirio.sharechat.web

import analytics.event2.ShopEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics2.AnalyticsEventsUtil
import `in`.calvirio.sharechat.common.base.MvpView
import javax.inject.Inject
import mvp.MvpPresenter

/**
 * The web screen's presenter: keeps what the page sets through its JS actions (a flag, a number, the
 * widget's click, a report id) and tracks the page's events with its URL.
 */
class WebViewPresenter @Inject constructor(private val analytics: AnalyticsEventsUtil) : MvpPresenter<MvpView> {
    var view: MvpView? = null
        private set
    var url: String? = null
    val flag: MutableState<Boolean> = mutableStateOf(false)
    var intValue = 0
        private set
    var widgetClicked = false
    var reportedId: Long? = null
        private set

    override fun takeView(view: MvpView) {
        this.view = view
    }

    override fun dropView() {
        view = null
    }

    fun onFlagCleared(value: Boolean) {
        flag.value = value
    }

    /** [current] is the flag as shown: it turns over. */
    fun onFlagToggled(current: Boolean) {
        flag.value = !current
    }

    fun onFlagInverted(value: Boolean) {
        flag.value = value
    }

    fun onIntChanged(value: Int) {
        intValue = value
    }

    /** The page reports the id of what it shows; it is tracked with the page. */
    fun reportId(id: Long) {
        // Only the latest id is kept; a second report replaces the first, but both are tracked.
        reportedId = id
        analytics.track("web_report_id", mapOf("id" to id, "url" to url))
    }

    fun trackEvent(event: ShopEvent) {
        analytics.track(event.eventName, mapOf("url" to url))
    }
}
