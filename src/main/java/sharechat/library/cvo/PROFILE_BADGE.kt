/*
 * Maps the backend's number to a badge; anything other than 1, such as 7, falls back to DEFAULT.
 */
package sharechat.library.cvo

/** The badge next to a profile picture, by the number the backend sends. */
enum class PROFILE_BADGE(val value: Int) {
    DEFAULT(0),
    VERIFIED(1);

    companion object {
        /** An unknown number shows no badge. */
        fun getBadgeFromValue(value: Int): PROFILE_BADGE = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
