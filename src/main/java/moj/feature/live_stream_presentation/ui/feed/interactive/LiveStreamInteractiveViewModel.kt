/*
 * Holds the interactive screen's shared state: mutable fields written by LiveStreamActivity and by
 * PreGoLiveConfigsCoroutine2, use cases built on one LiveStreamManager, and a shared flow of
 * one-shot LiveStreamAction values. Posters call postAction and the activity collects
 * liveStreamActions. The signed-in user is always read fresh from AuthManager, never cached.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import androidx.lifecycle.ViewModel
import app.gift.model.CreatorTutorialsConfigEntity
import app.livestream.analytics.LiveStreamAnalyticsManager
import app.livestream.usecase2.GetLiveSpotConfigUseCase
import app.livestream.usecase2.GetPreGoLiveUseCase
import app.livestream.usecase2.LivePermissionChecker
import app.livestream.usecase2.SplashEligibilityChecker
import app.livestream.viewmodel.LiveStreamAction
import app.livestream4.LiveStreamManager
import app.livestream8.LiveAssetsEntity
import app.livestream8.PreGoLiveDataEntity
import app.livetitle.TitleTopicInfoState
import live.state.UserProfileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import javax.inject.Inject

/** The interactive live feed item: its stream, its one-shot actions and the gifting onboarding. */
class LiveStreamInteractiveViewModel @Inject constructor(
    private val authManager: AuthManager,
    liveStreamRepo: LiveStreamManager = LiveStreamManager(),
    val analyticsTracker: LiveStreamAnalyticsManager = LiveStreamAnalyticsManager(),
) : ViewModel() {
    /**
     * Empty until the activity sets it from the link; the sheet payload reads it.
     */
    var liveStreamId: String = ""

    /** The member whose declined request is shown, until it is cleared or replaced. */
    var streamUrl: String? = null
    /**
     * Only markVGOnboardingDone changes it, and only to true; nothing here resets it.
     */
    var isVGOnboardingDone: Boolean = false
        private set
    /**
     * No replay and room for 16 pending actions beyond what collectors are handling.
     */
    private val actions = MutableSharedFlow<LiveStreamAction?>(extraBufferCapacity = 16)

    fun liveStreamActions(): Flow<LiveStreamAction?> = actions

    fun postAction(action: LiveStreamAction) {
        // tryEmit never suspends. With no collector the action is dropped, since nothing is
        // replayed. With collectors and a full buffer, tryEmit returns false, and that result is
        // not checked, so the action is lost.
        actions.tryEmit(action)
    }

    /**
     * Both this and fetchUserOrNull return null when no one is signed in.
     */
    fun currentUser(): LoggedInUser? = authManager.getUserOrNull()

    fun fetchUserOrNull(): LoggedInUser? = authManager.getUserOrNull()

    // The creator's configs before going live, applied by PreGoLiveConfigsCoroutine2.
    val getPreGoLiveUseCase = GetPreGoLiveUseCase(liveStreamRepo)
    /**
     * These use cases share the one LiveStreamManager passed in.
     */
    val permissionChecker = LivePermissionChecker(liveStreamRepo)
    val getLiveSpotConfigUseCase = GetLiveSpotConfigUseCase(liveStreamRepo)
    val eligibilityChecker = SplashEligibilityChecker(liveStreamRepo)
    var inviteController: PreGoLiveDataEntity.CreatorAppUpdateNudgeEntity? = null
    var creatorTutorialsConfig = CreatorTutorialsConfigEntity()
    var assets = LiveAssetsEntity(emptyList())
    var isMuted = false
    var chatTopic = ""
    var splashConfig = PreGoLiveDataEntity.SplashConfig()
    /**
     * Set to true by the activity on the host path; nothing here sets it back.
     */
    var isBroadcasting = false
    var isLiveStarted = false
    /** The stream's title and topic as the creator set them. */
    var titleTopicInfo = TitleTopicInfoState()

    /**
     * Null when signed out; otherwise carries the user's id and verified flag.
     */
    fun buildUserProfileState(): UserProfileState? = fetchUserOrNull()?.let { UserProfileState(it.userId, it.verified) }

    fun getTitleTopicState(): TitleTopicInfoState = titleTopicInfo

    fun markVGOnboardingDone() {
        isVGOnboardingDone = true
    }
}
