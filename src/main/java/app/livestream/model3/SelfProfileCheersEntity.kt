package app.livestream.model3

/**
 * The cheers balance shown on one's own profile: where a tap goes ([redirectionScreen], e.g.
 * RECHARGE_PAGE or WALLET_PAGE), its icons, and whether the sale swap animation plays.
 */
data class SelfProfileCheersEntity(
    val redirectionScreen: String? = null,
    val iconUrl: String? = null,
    val saleCarouselIconUrl: String = "",
    val showCheersSaleAnimation: Boolean = false,
)
