package search

/** What the search screen shows before anything is typed. */
sealed class PopularSearchItem {
    /** A popular audio track, by its id. */
    data class AudioMeta(val id: Int) : PopularSearchItem()
}
