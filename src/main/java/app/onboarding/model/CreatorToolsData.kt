package app.onboarding.model

/** The creator tools entry of one's own profile: whether it shows, its button's words and its "new" marker. */
data class CreatorToolsData(val isCreatorToolsEnabled: Boolean, val ctaText: String? = null, val isMarker: Boolean = false) :
    java.io.Serializable

/** The profile viewers entry: what it says and how many viewed the profile. */
data class ProfileViewersEntryData(val title: String?, val viewerCount: Int = 0) : java.io.Serializable

/** The creator hub's name for [ProfileViewersEntryData]. */
typealias ProfileViewsEntryData = ProfileViewersEntryData

/** A creator's milestone to celebrate: what it says, and the prompt's size and type its events name. */
data class CelebrationPopupData(val title: String?, val message: String?, val promptSize: String, val type: String) :
    java.io.Serializable

/** A feature the creator hasn't used yet, as the feature adoption screen offers it. */
data class FeatureAdoptionData(val featureName: String, val title: String?, val description: String?, val ctaText: String?) :
    java.io.Serializable
