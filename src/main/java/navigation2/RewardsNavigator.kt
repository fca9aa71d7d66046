/*
 * openRewards writes both fields on every call, so together they always describe the most recent
 * request. The private setters leave openRewards as their only writer.
 */
package navigation2

import android.content.Context
import `in`.calvirio.sharechat.home.profilemoj.settings.LiveStreamUtils
import javax.inject.Inject

/**
 * Opens the referral rewards screen. That screen is not part of this app: a request is kept in
 * [lastReferrer] and [lastScreenInfo] and opens nothing.
 */
class RewardsNavigator @Inject constructor() {
    var lastReferrer: String? = null
        private set
    var lastScreenInfo: LiveStreamUtils.ScreenInfo? = null
        private set

    fun openRewards(context: Context, referrer: String, screenInfo: LiveStreamUtils.ScreenInfo) {
        lastReferrer = referrer
        lastScreenInfo = screenInfo
    }
}
