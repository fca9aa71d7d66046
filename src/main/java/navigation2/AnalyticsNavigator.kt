/*
 * Declares what the profile and hub screens need from the creator hub, without depending on its
 * implementation. The screen openers take a Context or a FragmentManager and either return nothing
 * or return a Fragment for the caller to place. The suspend functions fetch data and must be
 * called from a coroutine. Several fetchers return Any?, so callers cast the result themselves.
 */
package navigation2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.LeaderboardRank
import app.onboarding.model.CelebrationPopupData
import app.onboarding.model.CreatorToolsData
import app.onboarding.model.FeatureAdoptionData
import app.onboarding.model.ProfileViewersEntryData
import renlatra.WelveNiaViewModel

/** The creator hub's screens and data, as the profile and the hub's own screens reach them. */
interface AnalyticsNavigator {
    /** The creator hub, opened from [referrer] with its settings. */
    fun openCameraWithSettings(
        context: Context, referrer: String, isTrendingPage: Boolean, isGaltaNoEnabled: Boolean,
        isLeaderboardTimeFrameEnabled: Boolean, isCreatorAnalyticsEnabled: Boolean, creatorTabIndex: Int,
        forceRedirectTo: String?, fromSentry: Boolean, leaderboardType: String?, isFceFlowEnabled: Boolean,
        isFetchGoalBasedLeaderboard: Boolean,
    )

    /**
     * Returns a fragment that the caller places. The referrer may be null here, unlike in
     * createCreatorAnalyticsFragment.
     */
    fun createFollowerFragment(referrer: String?): Fragment

    /** The follower milestone dialog, from its JSON payload [dataJSON]. */
    fun showFollowerAnalytics(
        fragmentManager: FragmentManager,
        dataJSON: String?,
        isCreatorAnalyticsEnabled: Boolean,
        isGaltaNoEnabled: Boolean,
    )

    fun createCreatorAnalyticsFragment(referrer: String): Fragment

    /** The profile's viewers ([data]), of the own profile when [isSelfProfile]. */
    fun showAnalyticsDialog(fragmentManager: FragmentManager, data: ProfileViewersEntryData, isSelfProfile: Boolean)

    fun reset()

    /**
     * The caller owns featureAdoptionResult and must register it before its lifecycle reaches
     * STARTED, as the Activity Result API requires.
     */
    fun launchPickerWithResult(
        context: Context, featureAdoptionData: FeatureAdoptionData, sessionCount: Long,
        featureAdoptionResult: ActivityResultLauncher<Intent?>,
    )

    /** The creator tools sheet. */
    fun showFilterSheet(fragmentManager: FragmentManager, creatorToolsData: CreatorToolsData?)

    /** The creators' survey, from [sourceComponentName]. */
    fun openNativeScreen(context: Context, sourceComponentName: String?)

    /**
     * Takes no FragmentManager, so the implementation decides which host the fragment goes into.
     */
    fun showFragment(fragment: Fragment)

    /**
     * The result is untyped and may be null, so callers cast it to the type they expect.
     */
    suspend fun fetchUser(userId: Long?): Any?

    /** The insights of the posts of [userId]. */
    fun createIntent(context: Context, userId: String?, userName: String?): Intent

    /** Who viewed the profile [id]. */
    fun openProfileLink(id: String?, context: Context, isSelfProfile: Boolean)

    suspend fun fetchPostStatus(postId: Long): Any?

    suspend fun getCreatorStats(userId: String?): Any?

    suspend fun getWinnerPageData(userId: String?): WelveNiaViewModel?

    suspend fun fetchCreatorInfo(userId: String?): CelebrationPopupData

    /**
     * Unlike the untyped fetchers, this one and fetchAnalyticsSummary return non-null typed
     * results.
     */
    suspend fun fetchFollowerInfo(cuid: String?): LeaderboardRank

    suspend fun fetchAnalyticsSummary(): ProfileViewersEntryData

    fun showInfoDialog(fragmentManager: FragmentManager, celebrationData: CelebrationPopupData)

    /**
     * Takes only strings and no Context, so the implementation supplies whatever it opens from.
     */
    fun openShareSheet(action: String, promptSize: String, type: String)
}
