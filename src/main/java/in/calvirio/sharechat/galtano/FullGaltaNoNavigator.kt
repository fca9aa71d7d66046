/*
 * Implements AnalyticsNavigator for the creator analytics screens. The UI-facing methods build
 * intents, fragments and dialogs, and pass their inputs through bundle or intent extras under
 * fixed keys. The suspend methods fetch data from GaltaNoRepository. Some call it directly, and
 * others run a repository coroutine block on its IO dispatcher through withContext. Two methods
 * open nothing: they only record analytics events through the tracker's eventStorage. No state is
 * kept beyond the injected dependencies.
 */
package `in`.calvirio.sharechat.galtano

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.events.CelebrationPrompt
import app.analytics.events.CreatorToolsActionSheet
import app.analytics.widget.WidgetEventTracker
import app.galtano.repository.CelebrationPromptsCoroutine
import app.galtano.repository.GaltaNoRepository
import app.galtano.repository.FeatureOnboardingCoroutine
import app.galtano.repository.ProfileViewersEntryCoroutine
import app.model.LeaderboardRank
import app.onboarding.model.CelebrationPopupData
import app.onboarding.model.CreatorToolsData
import app.onboarding.model.FeatureAdoptionData
import app.onboarding.model.ProfileViewsEntryData
import app.util7.BundleExtras
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import renlatra.WelveNiaViewModel
import moj.feature.creatorhub.CreatorAnalyticsActivity
import moj.feature.creatorhub.CreatorAnalyticsFragment
import moj.feature.creatorhub.FollowerAnalyticsFragment
import moj.feature.creatorhub.adapter.WinnerDialogFragment
import moj.feature.creatorhub.celebrationPrompts.CelebrationPromptDialogFragment
import moj.feature.creatorhub.creatorTools.CreatorToolsBottomSheet
import moj.feature.creatorhub.featureadoption.FeatureAdoptionActivity
import moj.feature.creatorhub.inappsurvey.CreatorInAppSurveyActivity
import moj.feature.creatorhub.insights.CreatorPostInsightsActivity
import moj.feature.creatorhub.profileViews.view.ProfileViewsEntryBottomSheet
import moj.feature.creatorhub.profileViews.view.ProfileViewsListActivity
import navigation2.AnalyticsNavigator

/**
 * As a singleton, one instance is shared by all callers; it holds no per-screen state, so
 * concurrent use only touches the injected objects.
 */
@Singleton
class FullGaltaNoNavigator @Inject constructor(
    private val galtaNoRepository: GaltaNoRepository,
    private val gson: Gson,
    private val galtaNoAnalyticsUtil: WidgetEventTracker
) : AnalyticsNavigator {

    override fun openCameraWithSettings(
        context: Context,
        referrer: String,
        isTrendingPage: Boolean,
        isGaltaNoEnabled: Boolean,
        isLeaderboardTimeFrameEnabled: Boolean,
        isCreatorAnalyticsEnabled: Boolean,
        creatorTabIndex: Int,
        forceRedirectTo: String?,
        fromSentry: Boolean,
        leaderboardType: String?,
        isFceFlowEnabled: Boolean,
        isFetchGoalBasedLeaderboard: Boolean
    ) {
        // The arguments are forwarded to createIntent in declaration order, so adding or
        // reordering a parameter must be mirrored on both sides.
        val intent = CreatorAnalyticsActivity.createIntent(
            context,
            referrer,
            isTrendingPage,
            isGaltaNoEnabled,
            isLeaderboardTimeFrameEnabled,
            isCreatorAnalyticsEnabled,
            creatorTabIndex,
            forceRedirectTo,
            fromSentry,
            leaderboardType,
            isFceFlowEnabled,
            isFetchGoalBasedLeaderboard
        )
        context.startActivity(intent)
    }

    override fun createFollowerFragment(
        referrer: String?
    ): FollowerAnalyticsFragment {
        val args = Bundle()
        // A null referrer is stored as a null string under "REFERRER".
        args.putString("REFERRER", referrer)
        val fragment = FollowerAnalyticsFragment()
        fragment.arguments = args
        return fragment
    }

    override fun showFollowerAnalytics(
        fragmentManager: FragmentManager,
        dataJSON: String?,
        isCreatorAnalyticsEnabled: Boolean,
        isGaltaNoEnabled: Boolean
    ) {
        // A null JSON string means no dialog is shown, and the method returns silently.
        if (dataJSON != null) {
            val fragment = WinnerDialogFragment()
            val args = Bundle()
            args.putString("data", dataJSON)
            args.putBoolean("isCreatorAnalyticsEnabled", isCreatorAnalyticsEnabled)
            args.putBoolean("isGaltaNoHomeEnabled", isGaltaNoEnabled)
            fragment.arguments = args
            fragment.show(fragmentManager, "WinnerDialogFragment")
        }
    }

    override fun createCreatorAnalyticsFragment(
        referrer: String
    ): CreatorAnalyticsFragment {
        val args = Bundle()
        args.putString("REFERRER", referrer)
        val fragment = CreatorAnalyticsFragment()
        fragment.arguments = args
        return fragment
    }

    override fun showAnalyticsDialog(
        fragmentManager: FragmentManager,
        data: ProfileViewsEntryData,
        isSelfProfile: Boolean
    ) {
        val transaction = fragmentManager.beginTransaction()
        val fragment = ProfileViewsEntryBottomSheet()
        // The keys "profileViewersEntryData" and "ARGS_IS_SELF_PROFILE" must match what the sheet
        // reads from its arguments.
        fragment.arguments = BundleExtras.toBundle(
            Pair("profileViewersEntryData", data),
            Pair("ARGS_IS_SELF_PROFILE", isSelfProfile)
        )
        transaction.add(fragment, "CreatorToolsBottomSheet")
        // commit() schedules the add instead of running it at once, and throws
        // IllegalStateException if the manager has already saved its state.
        transaction.commit()
    }

    override fun reset() {
        // Despite the name, this only records a CreatorToolsActionSheet event with the value
        // "CreatorTools"; nothing is cleared.
        galtaNoAnalyticsUtil.eventStorage.trackEvent(CreatorToolsActionSheet("CreatorTools"))
    }

    override fun launchPickerWithResult(
        context: Context,
        featureAdoptionData: FeatureAdoptionData,
        sessionCount: Long,
        featureAdoptionResult: ActivityResultLauncher<Intent?>
    ) {
        val intent = Intent(context, FeatureAdoptionActivity::class.java)
        intent.putExtra("key_ref_source_component", "home_feed")
        intent.putExtra("FEATURE_ADOPTION_DATA", featureAdoptionData)
        intent.putExtra("CURRENT_SESSION_COUNT", sessionCount)
        // The activity's result is delivered to whatever callback the caller registered with this
        // launcher, not to this class.
        featureAdoptionResult.launch(intent)
    }

    override fun showFilterSheet(
        fragmentManager: FragmentManager,
        creatorToolsData: CreatorToolsData?
    ) {
        val bottomSheetDialogFragment = CreatorToolsBottomSheet()
        // creatorToolsData may be null and is stored as-is under "creatorToolsData".
        bottomSheetDialogFragment.arguments = BundleExtras.toBundle(
            Pair("creatorToolsData", creatorToolsData)
        )
        bottomSheetDialogFragment.show(fragmentManager, "CreatorToolsBottomSheet")
    }

    override fun openNativeScreen(context: Context, sourceComponentName: String?) {
        val intent = Intent(context, CreatorInAppSurveyActivity::class.java)
        intent.putExtra("KEY_SOURCE_SCREEN", sourceComponentName)
        context.startActivity(intent)
    }

    override fun showFragment(fragment: Fragment) {
        (fragment as? CreatorAnalyticsFragment)?.stopAndResetAudioUi()
    }

    override suspend fun fetchUser(userId: Long?): Any? {
        // The repository result is passed through untyped as Any?, so callers must cast it
        // themselves.
        return galtaNoRepository.getCreatorInsightsPosts(userId)
    }



    override fun createIntent(context: Context, userId: String?, userName: String?): Intent {
        return CreatorPostInsightsActivity.newIntent(context, userId, userName)
    }

    override fun openProfileLink(id: String?, context: Context, isSelfProfile: Boolean) {
        ProfileViewsListActivity.start(id, context, showAnalytics = false, isSelfProfile)
    }

    override suspend fun fetchPostStatus(postId: Long): Any? {
        // withContext suspends the caller until FeatureOnboardingCoroutine finishes on the IO
        // dispatcher, then returns its value.
        return withContext(galtaNoRepository.schedulerProvider.io(),
            FeatureOnboardingCoroutine(galtaNoRepository, postId, null))
    }

    override suspend fun getCreatorStats(userId: String?): Any? {
        return galtaNoRepository.getCreatorToolsData(userId)
    }

    override suspend fun getWinnerPageData(userId: String?): WelveNiaViewModel? {
        val response = galtaNoRepository.getWinnerPageData(userId)
        // Returns null when the response or its data is null. The winner page is serialized to a
        // JSON string with Gson. A missing bottomStrip leaves both button fields null.
        return response?.data?.let { winnerData ->
            WelveNiaViewModel(
                expiresAt = winnerData.winnerPageExpiresAt,
                data = gson.toJson(winnerData.winnerPage),
                buttonText = winnerData.bottomStrip?.ctaText,
                buttonLandingType = winnerData.bottomStrip?.landingType
            )
        }
    }

    override suspend fun fetchCreatorInfo(userId: String?): CelebrationPopupData {
        // Like fetchPostStatus, this runs CelebrationPromptsCoroutine for the user on the IO
        // dispatcher and suspends until its CelebrationPopupData is ready.
        return withContext(galtaNoRepository.schedulerProvider.io(),
            CelebrationPromptsCoroutine(
                galtaNoRepository,
                userId,
                null
            )
        )
    }

    override suspend fun fetchFollowerInfo(cuid: String?): LeaderboardRank {
        return galtaNoRepository.getLeaderboardRank(cuid)
    }

    override suspend fun fetchAnalyticsSummary(): ProfileViewsEntryData {
        // Takes no user id; ProfileViewersEntryCoroutine gets only the repository and is run on
        // the IO dispatcher.
        return withContext(galtaNoRepository.schedulerProvider.io(),
            ProfileViewersEntryCoroutine(galtaNoRepository, null)
        )
    }

    override fun showInfoDialog(
        fragmentManager: FragmentManager,
        celebrationData: CelebrationPopupData
    ) {
        val transaction = fragmentManager.beginTransaction()
        val fragment = CelebrationPromptDialogFragment()
        val bundle = BundleExtras.toBundle(
            Pair("celebrationData", celebrationData)
        )
        fragment.arguments = bundle
        // Added through a manual transaction under the tag "CelebrationPromptDialogFragment", so
        // commit() carries the same scheduling and saved-state rules as in showAnalyticsDialog.
        transaction.add(fragment, "CelebrationPromptDialogFragment")
        transaction.commit()
    }

    override fun openShareSheet(action: String, promptSize: String, type: String) {
        // Only a CelebrationPrompt event built from the three arguments is recorded; no sheet is
        // opened here.
        galtaNoAnalyticsUtil.eventStorage.trackEvent(
            CelebrationPrompt(action, promptSize, type)
        )
    }

}
