package model

/** What a post action does; the toggles switch a setting of the post on or off. */
enum class ActionType {
    DOWNLOAD_TOGGLE, DUET_TOGGLE, COMMENT_TOGGLE, VIDEO_PRIVACY_TOGGLE;

    fun isVideoPrivacyToggleOption(): Boolean = this == VIDEO_PRIVACY_TOGGLE
}
