/*
 * Shares one fixed ScreenInfo whose immutable fields both keep their null defaults.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

/** The screen a referral-rewards opening is reported from. */
object LiveStreamUtils {
    data class ScreenInfo(val sourceScreen: String? = null, val sourceComponent: String? = null)

    val screenInfo = ScreenInfo()
}
