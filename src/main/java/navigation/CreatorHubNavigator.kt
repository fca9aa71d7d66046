package navigation

import androidx.fragment.app.FragmentManager
import app.onboarding.model.ProfileViewersEntryData
import navigation2.AnalyticsNavigator
import javax.inject.Inject

/**
 * The creator hub's navigator. Its profile viewers' entry sheet and follower milestone dialog are
 * not part of this app: each request is kept ([lastViewersEntry], [lastFollowerAnalytics]) and
 * opens nothing.
 */
class CreatorHubNavigator @Inject constructor() : AnalyticsNavigator {
    var lastViewersEntry: ProfileViewersEntryData? = null
        private set
    var lastFollowerAnalytics: String? = null
        private set

    override fun showAnalyticsDialog(fragmentManager: FragmentManager, data: ProfileViewersEntryData, isSelfProfile: Boolean) {
        lastViewersEntry = data
    }

    override fun showFollowerAnalytics(
        fragmentManager: FragmentManager,
        dataJSON: String?,
        isCreatorAnalyticsEnabled: Boolean,
        isGaltaNoEnabled: Boolean,
    ) {
        lastFollowerAnalytics = dataJSON
    }

    /** The creator hub's screen is not part of this app either: the referrer of the last request is kept. */
    var lastCreatorHubReferrer: String? = null
        private set

    fun openCameraWithSettings(
        context: android.content.Context, referrer: String, isTrendingPage: Boolean, isGaltaNoEnabled: Boolean,
        isLeaderboardTimeFrameEnabled: Boolean, isCreatorAnalyticsEnabled: Boolean, creatorTabIndex: Int,
        forceRedirectTo: String?, fromSentry: Boolean, leaderboardType: String?, isFceFlowEnabled: Boolean,
        isFetchGoalBasedLeaderboard: Boolean,
    ) {
        lastCreatorHubReferrer = referrer
    }
}
