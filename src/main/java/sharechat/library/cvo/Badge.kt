package sharechat.library.cvo

import java.io.Serializable

/** A badge a profile has earned: its image, the text its sheet shows and the link of that sheet's button. */
data class Badge @JvmOverloads constructor(
    val badgeUrl: String? = null,
    val bottomSheetText: String? = null,
    val bottomSheetCtaUrl: String? = null,
    /** Where the badge may show (ALL, PROFILE, ...); null for everywhere. */
    val placement: String? = null,
    /** A badge earned in the trophies' game rather than given to the creator. */
    val isGamificationBadge: Boolean = false,
) : Serializable
