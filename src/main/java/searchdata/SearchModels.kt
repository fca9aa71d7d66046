package searchdata

/** What the search results are made of. */
object SearchModels {
    /** A guide chip above the results, narrowing them to one kind; [selected] marks the one applied. */
    class SearchCursor(val title: String, @JvmField var selected: Boolean)
}
