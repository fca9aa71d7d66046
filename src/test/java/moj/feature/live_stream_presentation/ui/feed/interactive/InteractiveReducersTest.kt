/*
 * Runs the live stream reducers and view model helpers directly against an Orbit container, with
 * no screen. withState puts the given state in a container on a runBlocking scope, runs the block
 * through SimpleSyntax so the suspend reducers can reduce state and post side effects, and returns
 * the container's final state. The tests cover a member going offline, the gifting row's name,
 * clearing a declined request, preloading with RTC modules, lens duration logs and the pre go-live
 * configs. Each test compares the end state with the expected one, or with the start where nothing
 * should change.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import kotlinx.coroutines.flow.first
import entity.PreGoLiveConfigEntity2
import app.livestream8.PreGoLiveDataEntity
import app.livestream4.LiveStreamManager
import app.livestream.analytics.LiveStreamAnalyticsManager
import app.livestream.feed.SwipeDirection
import app.livestream.settings.BottomSheetSetting
import app.livestream.usecase2.LiveDefaultPlaybackTypeUseCase
import app.livestream8.InteractiveItemInfo
import app.livestream8.LiveStreamMetadata
import app.livestream8.LiveStreamParticipant
import app.livestream8.ParticipantRole
import app.livestream8.StreamConfig
import live.state.LensState
import moj.core.auth.model.LoggedInUser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import playback.LiveImage
import app.livestream.settings.LiveStreamSetting
import app.livestream.viewmodel.LiveStreamAction
import app.livestream8.LiveStreamEntity
import app.livestream8.LiveStreamRequestDeclinedEntity
import app.livestream8.MemberNetworkStrength
import app.livestream8.ParticipantEntity
import app.livestream8.StreamState
import app.util2.ErrorMessage
import `in`.calvirio.video.lite.R
import kotlinx.coroutines.runBlocking
import live.state.LiveState
import live.state.LiveStreamState
import moj.core.auth.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.robolectric.RobolectricTestRunner

/** The interactive live stream's reducers: a member going offline, the gifting row, a declined request. */
@RunWith(RobolectricTestRunner::class)
class InteractiveReducersTest {
    /**
     * Only the container's final state is returned; the block's own result of type T is dropped.
     */
    private fun <T> withState(state: LiveStreamState, block: suspend SimpleSyntax<LiveStreamState, LiveStreamAction>.() -> T): LiveStreamState =
        runBlocking {
            val container = Container<LiveStreamState, LiveStreamAction>(state, this)
            SimpleSyntax(container).block()
            container.stateFlow.value
        }

    @Test
    fun offlineMemberIsMarkedBadUnlessPaused() {
        val members = listOf(ParticipantEntity("a"), ParticipantEntity("b", status = StreamState.PAUSED))
        val strengths = listOf(MemberNetworkStrength("a", "good"), MemberNetworkStrength("b", "good"))
        // Member a is playing and b is paused, and both start with good strength.
        val live = LiveStreamState(LiveState.Live("ls1", LiveStreamEntity(members, strengths)))

        // The unknown id nobody is passed too and must change nothing.
        val entity = (withState(live) { onUserOfflineSuspend("a"); onUserOfflineSuspend("b"); onUserOfflineSuspend("nobody") }
            .liveState as LiveState.Live).liveStreamEntity
        // Only a is marked bad and shows the network strip. Paused b stays as it was, and only a's
        // strength entry turns bad.
        assertEquals(ParticipantEntity("a", networkStrengthType = "bad", showNetworkIssueStrip = true), entity.members[0])
        assertEquals(members[1], entity.members[1])
        assertEquals(listOf("bad", "good"), entity.membersNetworkStrength.map { it.networkStrength })
    }

    @Test
    fun giftingRowNamesCoHostsOnlyForACoHostStream() {
        // The gifting row starts with the resource name 0. The position map tells the reducer at
        // which index of the sheet list that row sits.
        fun state(positions: Map<LiveStreamSetting, Int>) = LiveStreamState(
            LiveState.Host("ls1"),
            bottomSheetSettings = mutableListOf(BottomSheetSetting(LiveStreamSetting.RECEIVE_GIFTS_PARENT, ErrorMessage.ResourceUiText(0), true)),
            bottomSheetSettingToPosMap = positions,
        )
        fun nameOf(state: LiveStreamState) = (state.bottomSheetSettings[0].nameString as ErrorMessage.ResourceUiText).resId
        val at0 = mapOf(LiveStreamSetting.RECEIVE_GIFTS_PARENT to 0)
        // With the row's position known, it is named for hosts and co-hosts when co-host gifting
        // is on, and for the host alone when it is off. With no position in the map, the name
        // stays 0.
        assertEquals(R.string.livestream_hosts_co_hosts, nameOf(withState(state(at0)) { updateCohostGiftingSuspend(true) }))
        assertEquals(R.string.livestream_host, nameOf(withState(state(at0)) { updateCohostGiftingSuspend(false) }))
        assertEquals(0, nameOf(withState(state(emptyMap())) { updateCohostGiftingSuspend(true) }))
    }

    @Test
    fun declinedMemberIsClearedOnlyIfNotReplaced() {
        val vm = LiveStreamInteractiveViewModel(AuthManager())
        val declined = LiveStreamRequestDeclinedEntity("m1")
        val state = LiveStreamState(LiveState.Host("ls1", declined))
        // The declined member is cleared only when the view model's streamUrl equals the declined
        // id. With m2 the state keeps m1; with m1 it is cleared and streamUrl becomes null.
        vm.streamUrl = "m2"
        assertEquals(declined, (withState(state) { DeclinedRequestRemoval(this, declined, vm) }.liveState as LiveState.Host).requestDeclinedMember)
        vm.streamUrl = "m1"
        assertNull((withState(state) { DeclinedRequestRemoval(this, declined, vm) }.liveState as LiveState.Host).requestDeclinedMember)
        assertNull(vm.streamUrl)
    }

    /**
     * Builds a view model whose signed-in user is userId, which the preload compares with the
     * item's host, host1.
     */
    private fun interactiveVm(userId: String): LiveStreamViewModel {
        val auth = AuthManager().apply { currentUser = LoggedInUser(userId) }
        return LiveStreamViewModel(auth, LiveStreamAnalyticsManager(), LiveDefaultPlaybackTypeUseCase())
    }

    private val rtc = LiveImage.RtcDfmType("agora")
    /**
     * An item whose only participant is host1 and whose metadata asks for the lens, with a single
     * RTC config as the other way to play.
     */
    private val item = InteractiveItemInfo(
        listOf(LiveStreamParticipant("host1", "HOST")),
        LiveStreamMetadata(LiveImage.Lens, listOf(StreamConfig.RtcConfig(rtc))),
        10, 100, 5, "Evening live", emptyList(),
    )

    @Test
    fun preloadingSwapsLensForAnInstalledRtcModuleAndStopsWhenARequiredOneIsMissing() {
        val start = LiveStreamState(LiveState.Host("ls0"))
        val vm = interactiveVm("viewer1")
        // With an RTC module required but none registered, preloading stops and the state stays
        // equal to the start.
        vm.isRtcPlaybackRequired = true
        assertEquals(start, withState(start) { setPreloadedDataSuspend(vm, item, SwipeDirection.UP, 1, "ls1", false) })

        // Registering a module for the RTC type whose check returns true lets preloading go on.
        // The playback becomes the RTC config instead of the lens, playLens is false and ls1 is
        // recorded as preloaded.
        vm.playbackModules[LiveImage.RtcDfmType::class.java] = LiveStreamViewModel.PlaybackModule { true }
        vm.isRtcPlaybackRequired = false
        val preloaded = withState(start) { setPreloadedDataSuspend(vm, item, SwipeDirection.UP, 1, "ls1", false) }.liveState as LiveState.Preloaded
        assertEquals(rtc, preloaded.liveStreamMetadata.playback)
        assertFalse(preloaded.playLens)
        assertEquals("host1", preloaded.streamerId)
        assertEquals(setOf("ls1"), vm.preloadedStreams)

        // The stream's own host keeps its state.
        assertEquals(start, withState(start) { setPreloadedDataSuspend(interactiveVm("host1"), item, null, null, "ls1", false) })
    }

    @Test
    fun lensDurationIsTrackedOnlyForHostsAndCoHosts() {
        // As a plain viewer, the first call logs only the lens being applied. After the role
        // becomes Host, the second call logs the duration and then the applied line again.
        val vm = interactiveVm("u1")
        val state = LiveStreamState(LiveState.Starting, lensState = LensState("l1", "Sparkle", "res", 9, 2))
        withState(state) { trackLensDurationSuspend(vm, 30, "l1", "Sparkle", "res", "s9") }
        vm.setParticipantRole(ParticipantRole.Host)
        withState(state) { trackLensDurationSuspend(vm, 30, "l1", "Sparkle", "res", "s9") }
        // The log lines are read from Robolectric's ShadowLog under the analytics manager's tag,
        // in the order they were written.
        val logs = ShadowLog.getLogsForTag(LiveStreamAnalyticsManager.TAG).map { it.msg }
        assertEquals(
            listOf("lens applied l1 Sparkle res 9 at 2", "lens duration l1 Sparkle res s9 30s by host at LIVE", "lens applied l1 Sparkle res 9 at 2"),
            logs,
        )
    }

    @Test
    fun preGoLiveConfigsReachTheVmAndALiveStateAndAMissedScheduleShowsTheCallout() = runBlocking {
        // The manager's three flags are what the live state must reflect: splash config on,
        // platform tool shown and splash eligible.
        val repo = LiveStreamManager().apply { creatorSplashEnabled = true; platformToolEnabled = true; splashEligible = true }
        val vm = LiveStreamInteractiveViewModel(AuthManager().apply { currentUser = LoggedInUser("c1") }, repo)
        // The missed schedule supplies the tracker's referrer, sch1, and its live id, ls9. The
        // upcoming schedule's title, Next, becomes the tracker's stream id.
        val missed = PreGoLiveDataEntity.Schedule("sch1", "Missed", 1_700_000_000_000, PreGoLiveDataEntity.LivestreamInfo("ls9"))
        val config = PreGoLiveConfigEntity2(
            7L,
            PreGoLiveDataEntity(
                scheduleInfo = PreGoLiveDataEntity.ScheduleInfo(upcomingSchedule = PreGoLiveDataEntity.Schedule(title = "Next", scheduleTs = 5L), missedSchedules = listOf(missed)),
                livestreamConfigs = PreGoLiveDataEntity.LivestreamConfigs(true, "topic-1"),
                splashConfig = PreGoLiveDataEntity.SplashConfig("Go live"),
            ),
        )
        // The container is built by hand, so both side effects can be read from its flow after the
        // reducer ends.
        val container = Container<LiveStreamState, LiveStreamAction>(LiveStreamState(LiveState.Live("ls1", LiveStreamEntity(emptyList()))), this)
        PreGoLiveConfigsCoroutine2(SimpleSyntax(container), vm, config)
        val state = container.stateFlow.value
        val live = state.liveState as LiveState.Live
        assertEquals(listOf("c1", "topic-1"), listOf(live.selfUserId, live.chatTopic))
        assertEquals(true, live.isMuted && live.isToShowPlatformTool && live.splashConfig!!.isEligible)
        assertEquals(listOf(7L, 5L), listOf(state.preGoLiveScheduledConfigs.goLiveId, state.preGoLiveScheduledConfigs.upcomingTimeStamp))
        assertTrue(state.preGoLiveScheduledConfigs.showSchedules)
        assertEquals(listOf("Next", "sch1", "ls9"), listOf(vm.analyticsTracker.streamId, vm.analyticsTracker.referrer, vm.analyticsTracker.liveId))
        // The schedule callout must come out of the side effect flow before the config-enabled
        // action.
        assertEquals(LiveStreamAction.ShowScheduleCallout, container.sideEffectFlow.first())
        assertEquals(LiveStreamAction.LivestreamConfigEnabled, container.sideEffectFlow.first())

        // Before going live, with the splash off and no config: the VM takes the defaults and the state stays.
        val host = LiveStreamState(LiveState.Host("ls2"))
        // With a null config on a Host state and no manager flags, the reducer leaves the state
        // equal to the start.
        assertEquals(host, withState(host) { PreGoLiveConfigsCoroutine2(this, LiveStreamInteractiveViewModel(AuthManager()), null) })
    }
}
