package ads.feed

/** The ad placements, as the ad repositories name them. */
typealias AdPlacement = ads.model.AdPlacement
