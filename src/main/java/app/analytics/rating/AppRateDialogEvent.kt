package app.analytics.rating

import analytics.model.AnalyticsEvent
import app.model.Referrer
import sharechat.library.cvo.MojEventType

/** What the user did in the app rating dialog ([action], e.g. "rated", with the stars given). */
data class AppRateDialogEvent(
    val screen: String,
    val action: String,
    val rating: Int,
    val referrer: Referrer,
    val screenName: String,
    val selectedTab: String?,
) : AnalyticsEvent(MojEventType.AppRateDialog)
