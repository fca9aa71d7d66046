/*
 * Applies a fetched pre-go-live config to the view model and the Orbit state. Parts of the entity
 * are first copied into view model fields, falling back to nulls and defaults when the entity or
 * its data is null. A refreshed schedule config is built only when the repository's creator splash
 * check passes. All values are then merged into the state in one reduce, and only a Live state
 * takes them. Side effects for the schedule callout and the enabled livestream config are posted
 * after that.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import app.livestream8.LiveAssetsEntity
import entity.PreGoLiveConfigEntity2
import app.livestream8.PreGoLiveDataEntity
import app.livespot.LiveSpotEntryPointState
import app.util2.AppLogger
import app.gift.model.CreatorTutorialsConfigEntity
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import live.state.LiveState
import live.state.LiveStreamState
import app.livetitle.TitleTopicInfoState
import util.formatDate
import util.getSafe
import app.livestream.viewmodel.LiveStreamAction

suspend fun PreGoLiveConfigsCoroutine2(
    status: SimpleSyntax<LiveStreamState, LiveStreamAction>,
    vm: LiveStreamInteractiveViewModel,
    preGoLiveConfigEntity: PreGoLiveConfigEntity2?,
) {
    vm.inviteController = preGoLiveConfigEntity?.data?.creatorAppUpdateNudgeEntity

    // When this check returns false, the state's current schedule config is reused as is, and no
    // schedule analytics are set.
    val isStreamingAllowed = vm.getPreGoLiveUseCase.liveStreamRepo.shouldShowCreatorSplash()
    val smallConfig = preGoLiveConfigEntity?.data?.liveSpotEntity

    // Schedule config
    val preGoLiveConfig = if (isStreamingAllowed) {
        AppLogger.log("GetPreGoLiveUseCase - creator splash config ", "$isStreamingAllowed")
        val preGoLiveScheduledConfigs = status.state.preGoLiveScheduledConfigs
        val scheduleInfo = preGoLiveConfigEntity?.data?.scheduleInfo
        val configs = scheduleInfo?.configs
        val upcomingSchedule = scheduleInfo?.upcomingSchedule
        val missedSchedules = scheduleInfo?.missedSchedules
        // Only the first missed schedule counts, and 0L stands for none. For example, a null
        // schedule list gives 0L, so date stays empty and showSchedules becomes false.
        val missedScheduledId = missedSchedules?.getSafe(0)?.scheduleTs ?: 0L

        val date = if (missedScheduledId != 0L) {
            String.formatDate(" EEE, dd MMM hh:mm a.", missedScheduledId)
        } else {
            ""
        }

        // Each tracker value falls back to an empty string when the schedule or its field is
        // absent.
        vm.analyticsTracker.setStreamId(upcomingSchedule?.title ?: "")
        vm.analyticsTracker.setReferrer(missedSchedules?.getSafe(0)?.scheduleId ?: "")
        vm.analyticsTracker.setLiveId(missedSchedules?.getSafe(0)?.livestreamInfo?.livestreamId ?: "")

        // Starts from the state's current schedule config, so fields not listed here keep their
        // values. timeStampNow is captured at this call.
        preGoLiveScheduledConfigs.copy(
            showScheduleCallout = false,
            upcomingTimeStamp = upcomingSchedule?.scheduleTs ?: 0L,
            goLiveId = preGoLiveConfigEntity?.liveId ?: 0L,
            showSchedulesFrom = configs?.showScheduleBeforeTimestamp ?: 0L,
            showSchedulesTill = configs?.showScheduleAfterTimestamp ?: 0L,
            timeStampNow = System.currentTimeMillis(),
            showSchedules = date.isNotBlank(),
            missedScheduleDate = date,
            upcomingScheduledTimestamp = upcomingSchedule?.livestreamInfo?.livestreamId ?: "",
            showSchedulesCallOut = configs?.showSchedulesCallOut ?: false,
        )
    } else {
        status.state.preGoLiveScheduledConfigs
    }

    val isToShowPlatformToolInt = vm.getLiveSpotConfigUseCase.isLiveSpotEnabled()
    val loggedInUser = vm.fetchUserOrNull()
    val userId = loggedInUser?.userId
    val userProfileSTate = vm.buildUserProfileState()

    // An existing Live title/topic state is kept; any other state asks the view model for one.
    val reducerTitleTopicInfoState: TitleTopicInfoState =
        (status.state.liveState as? LiveState.Live)?.titleTopicInfoState ?: vm.getTitleTopicState()

    // These view model fields are written before the reduce, which reads them back, and they
    // change even when the state is not Live.
    vm.creatorTutorialsConfig = preGoLiveConfigEntity?.data?.creatorTutorialsConfigEntity ?: CreatorTutorialsConfigEntity()
    vm.assets = preGoLiveConfigEntity?.data?.liveAssetsEntity ?: LiveAssetsEntity(emptyList())
    // Null configs or a null flag give false, so only an explicit true mutes.
    vm.isMuted = preGoLiveConfigEntity?.data?.livestreamConfigs?.isEnabled == true
    vm.chatTopic = preGoLiveConfigEntity?.data?.livestreamConfigs?.streamUrl ?: ""

    // The server-provided splash config gets the locally checked eligibility flag
    val splashConfig = preGoLiveConfigEntity?.data?.splashConfig
    // A missing server splash config becomes a default SplashConfig, without the eligibility
    // check.
    vm.splashConfig = if (splashConfig != null) {
        splashConfig.copy(isEligible = vm.eligibilityChecker.isEligible())
    } else {
        PreGoLiveDataEntity.SplashConfig()
    }

    val isToShowPlatformTool = vm.permissionChecker.liveStreamRepo.isPlatformToolEnabled()

    // Only a live state picks up the refreshed configs
    status.reduce {
        (state.liveState as? LiveState.Live)?.let { liveState ->
            val newLiveState = liveState.copy(
                userProfileSTateMeta = userProfileSTate,
                selfUserId = userId,
                isBroadcasting = vm.isBroadcasting,
                titleTopicInfoState = reducerTitleTopicInfoState,
                creatorAppUpdateNudgeEntity = vm.inviteController,
                creatorTutorialsConfig = vm.creatorTutorialsConfig,
                livestreamConfigs = preGoLiveConfigEntity?.data?.livestreamConfigs,
                isMuted = vm.isMuted,
                chatTopic = vm.chatTopic,
                isToShowPlatformTool = isToShowPlatformTool,
                splashConfig = vm.splashConfig,
                liveAssets = vm.assets,
                liveSpotEntryPointState = LiveSpotEntryPointState(isToShowPlatformToolInt, smallConfig),
            )
            // The schedule config is stored only here, so a non-Live state keeps both its live
            // state and its old schedule config.
            state.copy(
                liveState = newLiveState,
                preGoLiveScheduledConfigs = preGoLiveConfig,
            )
        } ?: state
    }

    // Reads the state after the reduce, so for a non-Live state this uses the previous schedule
    // config's showSchedules.
    if (!vm.isLiveStarted && status.state.preGoLiveScheduledConfigs.showSchedules) {
        status.postSideEffect(LiveStreamAction.ShowScheduleCallout)
    }
    // Posted whether or not the state is Live, and in addition to any callout side effect.
    if (preGoLiveConfigEntity?.data?.livestreamConfigs?.isEnabled == true) {
        status.postSideEffect(LiveStreamAction.LivestreamConfigEnabled)
    }
}
