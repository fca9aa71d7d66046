/*
 * Pairs each list kind with its wire string. get reverses this by an exact, case-sensitive match.
 */
package sharechat.library.cvo

/** Kind of a favourites list, with its wire value. */
enum class ListType(val value: String?) {
    COLLECTION("collection"),
    PLAYLIST("playlist");

    companion object {
        /** Throws for a value that names no list type. */
        fun get(value: String?): ListType = entries.first { it.value == value }
    }
}
