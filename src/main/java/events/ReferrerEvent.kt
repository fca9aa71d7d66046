package events

/** Which referrer opened a sheet. */
data class ReferrerEvent(val referrerId: String?, val referrer: String?)
