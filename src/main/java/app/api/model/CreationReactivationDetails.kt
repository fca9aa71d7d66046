package app.api.model

/** The strip that asks a creator who stopped posting to post again: its text and button. */
data class CreationReactivationDetails(val title: String? = null, val ctaText: String? = null)
