package app.analytics.events

import analytics.model.AnalyticsEvent
import sharechat.library.cvo.MojEventType

/** The creator tools sheet ([sheet]) was opened. */
data class CreatorToolsActionSheet(val sheet: String) : AnalyticsEvent(MojEventType.CreatorToolsActionSheet)

/** The celebration prompt's [action] (share or close), of its [promptSize] and [promptType]. */
data class CelebrationPrompt(val action: String, val promptSize: String, val promptType: String) :
    AnalyticsEvent(MojEventType.CelebrationPrompt)
