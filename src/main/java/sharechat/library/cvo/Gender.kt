/*
 * Names only; the order of the entries sets their ordinals.
 */
package sharechat.library.cvo

/** A user's gender as the profile keeps it; UNKNOWN until the user picks one. */
enum class Gender {
    UNKNOWN,
    MALE,
    FEMALE,
    NON_BINARY,
    PREFER_NOT_TO_SAY,
}
