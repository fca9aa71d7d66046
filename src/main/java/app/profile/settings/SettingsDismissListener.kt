/*
 * A dismissal reports its referrer and a rewards-page flag; a refresh carries no arguments.
 */
package app.profile.settings

/** Told when a settings nudge is dismissed and when the settings list must be loaded again. */
interface SettingsDismissListener {
    fun onNudgeDismissed(referrerStr: String, openRewardsPage: Boolean)
    fun onSettingsRefresh()
}
