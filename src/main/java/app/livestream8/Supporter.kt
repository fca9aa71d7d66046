package app.livestream8

/** A viewer who supports a participant with gifts. */
data class Supporter(val userId: String, val inFlowCurrency: Long)
