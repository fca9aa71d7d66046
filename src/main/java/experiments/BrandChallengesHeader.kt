package experiments

/** The brand-challenge header experiment carried by a video command. */
data class BrandChallengesHeader(
    val isRVPFeatureActive: Boolean? = null,
    val source: String? = null,
    val variant: String? = null,
)
