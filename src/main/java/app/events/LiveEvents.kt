package app.events

/** A rule that sends events of [type] (and, for Rt16, of [eventNumber]) live instead of batched. */
data class LiveEvents(val type: String, val eventNumber: String?)
