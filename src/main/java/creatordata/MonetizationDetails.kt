package creatordata

/** A creator's monetization state, as last loaded. */
data class MonetizationDetails(val isEligible: Boolean = false)
