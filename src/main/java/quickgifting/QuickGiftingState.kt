package quickgifting

/** The quick-gifting bar of a live stream: whether it shows, and the gift it offers. */
data class QuickGiftingState(val isVisible: Boolean = false, val giftId: String? = null)
