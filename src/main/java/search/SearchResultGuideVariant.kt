package search

/** The experiment's look of the search result guide chips: design types 2 and 3 outline the selected chip. */
data class SearchResultGuideVariant(@JvmField val designType: Int)
