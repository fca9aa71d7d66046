package app.api.model

import org.json.JSONObject

/** A floating widget the server places over a screen: its action, or a modal to open. */
data class FloatingWidgetEntity(
    val widgetId: String? = null,
    val actionData: JSONObject? = null,
    val modalsData: String? = null,
)
