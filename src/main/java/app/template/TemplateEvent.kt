package app.template

/** Analytics of the template editor. */
sealed class TemplateEvent {
    data class EditOpenDetails(val referrer: String, val numSegments: Int, val timeTaken: Long) : TemplateEvent()
}
