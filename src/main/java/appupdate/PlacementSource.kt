package appupdate

/** Where an app-update prompt may show. */
sealed class PlacementSource {
    /** In the feed, at a page. */
    data class Feed(val position: Int) : PlacementSource()

    /** On a screen beside the feed. */
    object Aux : PlacementSource()

    /** On a profile. */
    object Profile : PlacementSource()
}
