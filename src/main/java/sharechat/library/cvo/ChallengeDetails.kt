/*
 * Every field has a default, so a partial server answer still builds an object: a missing flag
 * reads as false, and a missing text as null. Being a data class, two answers with equal fields
 * compare equal, and copy changes single fields. Each rules link comes with its own view type,
 * which chooses how that page opens. useHashtag, lensId and audioId feed the camera call to
 * action.
 */
package sharechat.library.cvo

/**
 * A tag's challenge, as its feed's header shows it: the camera call to action (its lens, audio and whether the
 * post takes the tag), the sponsor, the description and disclaimer, the rules of the challenge and of the brand
 * (a label, an icon and a page opened in a custom tab for "CCT" or else in the web screen), and the campaign's
 * end time, strip, banners and explore button.
 */
data class ChallengeDetails(
    val challengeId: String? = null,
    val useHashtag: Boolean = false,
    val cameraCTAText: String? = null,
    val cameraCta: CameraCta? = null,
    val lensId: String? = null,
    val audioId: String? = null,
    val challengeThumbnail: String? = null,
    val sponsoredByLabel: String? = null,
    val sponsorHandleName: String? = null,
    val sponsorBadge: String? = null,
    val sponsorUserId: String? = null,
    val isClickable: Boolean = false,
    val description: String? = null,
    val disclaimer: String? = null,
    val rules: String? = null,
    val challengeRulesIconUrl: String? = null,
    val challengeRulesLabel: String? = null,
    val challengeRulesUrl: String? = null,
    val challengeViewType: String? = null,
    val brandRulesIconUrl: String? = null,
    val brandRulesLabel: String? = null,
    val brandRulesUrl: String? = null,
    val brandViewType: String? = null,
    val isHtcCampaign: Boolean = false,
    val endTimeText: String? = null,
    val stripText: String? = null,
    /** The banners' image URLs. */
    val bannerList: List<String>? = null,
    val bannerWebUrl: String? = null,
    val exploreMoreCta: ExploreMoreCta? = null,
) {
    /**
     * Carries only the URL of the Lottie animation on the camera button.
     */
    data class CameraCta(val lottieUrl: String? = null)

    /** A button on the toolbar that opens [actionUrl]. */
    data class ExploreMoreCta(val imageUrl: String? = null, val actionUrl: String? = null)
}

/** What a featured tag shows: who it is powered by. */
data class FeaturedTagInfo(val poweredBy: String? = null)
