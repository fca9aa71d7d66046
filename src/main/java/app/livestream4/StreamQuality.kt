package app.livestream4

/** The creator's live settings: the premium flag and the primary content (their handle). */
data class StreamQuality(val isEnabled: Boolean? = null, val defaultPrimaryContent: String? = null)
