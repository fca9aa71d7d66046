package moj.feature.live_stream_presentation.ui.feed.interactive

import app.livestream.settings.BottomSheetSetting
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
        val live = LiveStreamState(LiveState.Live("ls1", LiveStreamEntity(members, strengths)))

        val entity = (withState(live) { onUserOfflineSuspend("a"); onUserOfflineSuspend("b"); onUserOfflineSuspend("nobody") }
            .liveState as LiveState.Live).liveStreamEntity
        assertEquals(ParticipantEntity("a", networkStrengthType = "bad", showNetworkIssueStrip = true), entity.members[0])
        assertEquals(members[1], entity.members[1])
        assertEquals(listOf("bad", "good"), entity.membersNetworkStrength.map { it.networkStrength })
    }

    @Test
    fun giftingRowNamesCoHostsOnlyForACoHostStream() {
        fun state(positions: Map<LiveStreamSetting, Int>) = LiveStreamState(
            LiveState.Host("ls1"),
            mutableListOf(BottomSheetSetting(LiveStreamSetting.RECEIVE_GIFTS_PARENT, ErrorMessage.ResourceUiText(0), true)),
            positions,
        )
        fun nameOf(state: LiveStreamState) = (state.bottomSheetSettings[0].nameString as ErrorMessage.ResourceUiText).resId
        val at0 = mapOf(LiveStreamSetting.RECEIVE_GIFTS_PARENT to 0)
        assertEquals(R.string.livestream_hosts_co_hosts, nameOf(withState(state(at0)) { updateCohostGiftingSuspend(true) }))
        assertEquals(R.string.livestream_host, nameOf(withState(state(at0)) { updateCohostGiftingSuspend(false) }))
        assertEquals(0, nameOf(withState(state(emptyMap())) { updateCohostGiftingSuspend(true) }))
    }

    @Test
    fun declinedMemberIsClearedOnlyIfNotReplaced() {
        val vm = LiveStreamInteractiveViewModel(AuthManager())
        val declined = LiveStreamRequestDeclinedEntity("m1")
        val state = LiveStreamState(LiveState.Host("ls1", declined))
        vm.streamUrl = "m2"
        assertEquals(declined, (withState(state) { DeclinedRequestRemoval(this, declined, vm) }.liveState as LiveState.Host).requestDeclinedMember)
        vm.streamUrl = "m1"
        assertNull((withState(state) { DeclinedRequestRemoval(this, declined, vm) }.liveState as LiveState.Host).requestDeclinedMember)
        assertNull(vm.streamUrl)
    }
}
