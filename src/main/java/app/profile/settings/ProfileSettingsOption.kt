/*
 * Declaration order fixes the ordinals; click handlers track each option by its lowercase name.
 */
package app.profile.settings

/** What a settings row opens. */
enum class ProfileSettingsOption {
    BCP_STATUS,
    MOJ_BRAND_COLLABS,
    CREATOR_HUB,
    ANALYTICS,
    LEADER_BOARD,
    GUIDE,
    LIVE_GUIDE,
    MOBILE_VERIFICATION_BADGE,
    REFERRAL_ENTRY,
    APP_LANGUAGE,
}
