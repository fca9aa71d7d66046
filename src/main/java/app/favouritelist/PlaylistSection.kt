/*
 * Row kinds that onSectionClicked receives, saying which row of the section was tapped.
 */
package app.favouritelist

/** The rows of the profile's favourites lists section. */
enum class PlaylistSection {
    SEE_MORE,
    LIST,
    CREATE_PLAYLIST,
    BOOKMARKED,
    MOJ_SPOT,
}
