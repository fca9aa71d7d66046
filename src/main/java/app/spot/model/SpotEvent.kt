package app.spot.model

/** Live Spot's one-off events for its screen. */
sealed class SpotEvent {
    /** Load the Live Spot data again (e.g. after a purchase is verified). */
    object Refresh : SpotEvent()
}
