package search

/** Which part of the search screen a result was shown in. */
enum class SearchComponentType {
    UNASSIGNED,
    AUTOCOMPLETE,
}
