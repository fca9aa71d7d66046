package gifting

/** Where a gift is sent from: a post in the feed, or its comments. */
enum class EntryPoint { FEED, COMMENT }

/** A gift of the tray: its price in coins and the art its animation shows. */
data class VirtualGiftItem(
    val giftId: String = "",
    val name: String = "",
    val price: Long = 0L,
    val thumbUrl: String = "",
    val svgaUrl: String = "",
    val animationDuration: Long = 1000L,
)

/** What the gifting backend answers a sent gift: the sender's coins left, and whether a chat with the creator is due. */
data class SendGiftResponse(val giftCommentId: String, val balance: Long, val totalCheers: Long, val shouldSendDm: Boolean)
