package app.payments

/** The order a Play purchase pays for; sent to Play as the purchase's account id. */
data class GooglePlayOrderMetaData(val orderId: String?)
