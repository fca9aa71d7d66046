package app.api.model

/** A report of a post; the two flags are sent as 1/0. */
data class ReportPostRequest(
    val postId: String,
    val reason: String,
    val message: String,
    val adultContent: Int,
    val wrongTag: Int,
)

/** A page of a user's posts (their profile, or the posts they liked). */
data class ProfileFeedRequest(
    val offsetIdentifier: String?,
    val profileUserId: String?,
    val limit: Int = 10,
    val isRequestWithNewParms: Int = 0,
    val lib: String? = null,
    val flush: Boolean = false,
    val variant: String? = null,
    val eTime: Long = 0L,
)
