/*
 * Only type and title are required; every other field defaults to null, so a header can be built
 * from those two alone.
 */
package app.search2

/** A suggestion under the search box as it is typed: a header, a tag, a user or a query. */
data class SearchAutocompleteItem(
    val type: SearchItemType2,
    val title: String?,
    val id: String? = null,
    val subTitle: String? = null,
    val ctaText: String? = null,
    val image: String? = null,
    val livestreamLink: String? = null,
    val followedByMe: Int? = null,
) {
    enum class SearchItemType2 { HEADER, TAG, USER, QUERY }
}
