/*
 * isToggle depends on declaration order: the first four entries, ordinals 0 to 3, are toggles, and
 * REPORT at 8 is not. Reordering the entries changes these results.
 */
package app.model

/** An option of the post action sheet: the toggles of a post's settings, and the actions on it. */
enum class PostMenuOption {
    DOWNLOAD_TOGGLE, DUET_TOGGLE, COMMENT_TOGGLE, PRIVATE_VIDEO_TOGGLE,
    NOT_INTERESTED, SAVE_TO_FAVOURITE, CHANGE_FAVOURITE, SAVE_TO_PLAYLIST, REPORT, DEBUG_SETTINGS;

    fun isVideoPrivacyToggleOption(): Boolean = this == PRIVATE_VIDEO_TOGGLE

    /** Shown as a switch rather than as a button. */
    fun isToggle(): Boolean = ordinal <= PRIVATE_VIDEO_TOGGLE.ordinal
}
