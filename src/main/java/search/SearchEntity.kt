package search

/** A post in the search results, by its id. */
data class SearchEntity(val postId: String)
