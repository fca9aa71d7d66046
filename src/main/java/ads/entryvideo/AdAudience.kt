/*
 * Maps each ad audience to the cohort string that the config uses.
 */
package ads.entryvideo

/** The sessions an ad is meant for, by the cohort key the config gives. */
enum class AdAudience(val key: String) {
    NOTIF("notif"),
    NON_NOTIF("non_notif"),
    BOTH("both"),
}
