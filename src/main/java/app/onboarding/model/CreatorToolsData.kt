package app.onboarding.model

/** The creator tools entry of one's own profile: whether it shows, its button's words and its "new" marker. */
data class CreatorToolsData(val isCreatorToolsEnabled: Boolean, val ctaText: String? = null, val isMarker: Boolean = false)

/** The profile viewers entry: what it says and how many viewed the profile. */
data class ProfileViewersEntryData(val title: String?, val viewerCount: Int = 0)
