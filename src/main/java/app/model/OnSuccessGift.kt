package app.model

/** A gift sent from a post in the feed, as its host shows it. */
data class OnSuccessGiftSendFromFeed(
    val authorName: String,
    val authorThumbUrl: String,
    val giftMsg: String,
    val giftThumbUrl: String,
    val animationDuration: Long,
    val audioPath: String?,
)

/** A gift sent from a post's comments: the gift comment the host adds. */
data class OnSuccessGiftSendFromComment(
    val giftSvgaUrl: String,
    val giftCommentId: String,
    val comment: String?,
    val giftThumb: String,
    val totalCheers: String,
    val giftBgColor: String,
    val showRecentGiftTag: Boolean,
)
