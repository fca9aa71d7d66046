package appupdate

import analytics.model.AnalyticsEvent
import app.model.Referrer
import sharechat.library.cvo.MojEventType

/** An update prompt's step ("shown", "update", "cancel") and where it showed. */
class AppUpdatePrompt(val action: String, val referrer: Referrer) : AnalyticsEvent(MojEventType.Rt16Event)
