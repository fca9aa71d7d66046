package app.profilereport

/** A report of a post (or an ad), as it is sent; [misc] carries what the reporting screen adds. */
data class PostMenuListener @JvmOverloads constructor(
    @JvmField val postId: String?,
    @JvmField val reportId: String?,
    @JvmField val freeText: String?,
    @JvmField val isOptionsLoaded: Boolean,
    @JvmField val engagementAction: String?,
    @JvmField val userId: String?,
    @JvmField val blockStatus: Boolean,
    @JvmField val handleName: String?,
    @JvmField val isAd: Boolean,
    @JvmField val misc: String? = null,
)
