package search

/** What the search screen shows before anything is typed. */
sealed class PopularSearchItem {
    /** A popular audio track, by its id, shown under [name]. */
    data class AudioMeta(val id: String = "", val name: String = "") : PopularSearchItem() {
        /** The all-defaults constructor, as Java calls it with its defaults mask. */
        constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()
    }
}
