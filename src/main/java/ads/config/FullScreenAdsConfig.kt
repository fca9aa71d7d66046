package ads.config

/**
 * The rules of one exit placement's full-screen ad: who sees it, at most how many per session, the
 * seconds between two, and the activity that earns one.
 */
data class FullScreenAdsConfig(
    val userCohort: String? = null,
    val maxAdsPerSession: Int? = null,
    val adInterval: Int? = null,
    val conditions: Conditions? = null,
) {
    /** Thresholds: any one exceeded is enough; [minVideoPlayTime] is in seconds. */
    data class Conditions(
        val likes: Int? = null,
        val shares: Int? = null,
        val favourites: Int? = null,
        val videoPlayCount: Long? = null,
        val minVideoPlayTime: Long? = null,
    )
}
