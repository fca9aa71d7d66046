/*
 * Runs WelveNiaViewModel against InMemoryBattleService on the Robolectric main looper. Intents go
 * through vm.launch, and idle() drains the looper so each intent's posted work finishes before the
 * next assertion. Effects are taken one at a time from sideEffectFlow with first(), and state is
 * read from stateFlow.value. The same service object backs the view model and the again-request
 * use case, so tests can publish events into it and read back invites and ended battles. The last
 * two tests run LiveStreamInteractiveViewModel and Throttler on their own.
 */
package welvenia

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.livestream.ui7.collectInviteEventsCoroutine
import app.livestream.ui7.sendInviteCoroutine
import app.livestream.usecase2.VgWelveNiaAgainRequestUseCase
import app.livestream8.BattleAgainRequestEvent
import app.livestream8.BattleInvite
import app.livestream8.LiveStreamEntity
import app.livestream8.ParticipantEntity
import app.livestream8.ParticipantRole
import app.store.StoreScope
import app.ui.common2.Throttler
import backend.InMemoryBattleService
import `in`.calvirio.livestream.data.entity.ActiveLiveStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import launcher.launchWithMainDispatcher
import live.state.LiveState
import moj.core.auth.AuthManager
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sheet.ModalSheetState

/** The live battle: invites sent and answered, punish mode and battle-again requests, the sheet's actions. */
@RunWith(RobolectricTestRunner::class)
class WelveNiaBattleTest {
    private val service = InMemoryBattleService()
    private val vm = WelveNiaViewModel(service, VgWelveNiaAgainRequestUseCase(service))
    private val stream = ActiveLiveStream("ls2", "host2", "host_two", null, false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The looper is drained after launching, so when run returns, the block's main-thread work has
     * finished.
     */
    private fun run(block: suspend StoreScope<WelveNiaState>.() -> Unit) = vm.launch(true, block).also { idle() }
    /**
     * runBlocking waits for the next effect; if none is pending or emitted later, the test hangs
     * here.
     */
    private fun nextEffect(): Any = runBlocking { vm.container.sideEffectFlow.first() }
    private fun state() = vm.container.stateFlow.value
    /**
     * Writes punish mode with a 30_000 ms countdown straight into state, skipping whatever would
     * normally start it.
     */
    private fun punishMode(role: ParticipantRole) =
        run { reduce { state.copy(role = role, battleStatus = BattleStatus.PunishMode("b1", 30_000)) } }

    /**
     * Its "e1" is what the accepted battle's Ongoing status is expected to carry.
     */
    private fun invite(sender: String) =
        BattleInvite(sender, "user_$sender", null, null, 300, "e1", null, null, null, "again?", 2, null, null)

    @Test
    fun inviteGoesToTheHostUnlessCoHostsAreOnStage() {
        // With a co-host count of 1 the invite is recorded for stream ls2 from "me", and
        // auto-match ends up off.
        run { InviteSenderCoHostsCoroutine.run(this, vm, stream, 1, "me", "my_name") }
        assertEquals("me", service.invites.getValue("ls2").single().senderId)
        assertFalse(vm.autoMatchEnabled)
        // A second invite while the first is pending is refused.
        assertFalse(vm.sendBattleInvite("me", "host2", "ls2", "host_two", "my_name", null, false))

        // With 3 the settings sheet opens instead, and the stored invites stay at one.
        run { InviteSenderCoHostsCoroutine.run(this, vm, stream, 3, "me2", "other") }
        assertEquals(BattleAction.OpenSettingsSheet, nextEffect())
        assertEquals(1, service.invites.getValue("ls2").size)
    }

    @Test
    fun punishModeCountdownIsTheHostsAlone() {
        punishMode(ParticipantRole.Viewer)
        run { PunishModeTimerCoroutine.run(this, 10_000) }
        // A viewer's countdown stays at 30_000 even though the timer ran with 10_000.
        assertEquals(30_000L, (state().battleStatus as BattleStatus.PunishMode).countDownTimeInMillis)

        punishMode(ParticipantRole.Host)
        run { PunishModeTimerCoroutine.run(this, 10_000) }
        run { ShowPunishModeStartAnimCoroutine.run(this, true) }
        // For the host the countdown becomes 10_000, and the animation call sets the flag to true.
        assertEquals(BattleStatus.PunishMode("b1", 10_000, true), state().battleStatus)
    }

    @Test
    fun battleAgainRequestOpensTheSheetAndRejectingEndsTheBattle() {
        punishMode(ParticipantRole.Host)
        // The observer never ends by itself, so it is launched separately and cancelled once the
        // events are handled; "ls1" and 7L match the published events.
        val job = vm.viewModelScope.launch { ObserveBattleAgainRequestsCoroutine.run(vm, "ls1", 7L) { 0L } }
        val sender = BattleAgainRequestEvent.Sender("s1", "sender_one", 300, "e1", 2)
        // This event has its flag false, and the first effect read below carries the second
        // event's "again?", so this one opened no sheet.
        service.publish(BattleAgainRequestEvent("CREATOR_BATTLE", false, sender, "ignored", "ls1", 7L))
        service.publish(BattleAgainRequestEvent("CREATOR_BATTLE", true, sender, "again?", "ls1", 7L))
        idle()
        job.cancel()
        assertEquals(BattleAction.OpenBattleAgainSheet("again?"), nextEffect())
        assertEquals("s1", state().selectedReceivedBattleInvite?.senderId)

        run { RejectBattleAgainInviteCoroutine.run(this, vm, "b1") }
        assertEquals(BattleAction.ShowRankTooltip, nextEffect())
        // The ended battle appears only after a further drain, after the tooltip effect, with the
        // sender, "b1" and the opponent's name.
        idle()
        assertEquals(InMemoryBattleService.EndedBattle("s1", "b1", "OPPONENT", "sender_one", "MANUAL_MODE", true), service.endedBattles.single())
        assertNull(state().selectedReceivedBattleInvite)
    }

    @Test
    fun acceptingAnInviteFromTheSheetStartsTheBattle() {
        // An invite must already exist for ls1 so that accepting can turn its status to ACCEPTED.
        service.sendInvite("s1", "me", "ls1", 300)
        val sheet = ModalSheetState(initiallyVisible = true)
        var backs = 0
        val live = LiveState.Live("ls1", LiveStreamEntity(listOf(ParticipantEntity("me"))))
        // Accepting is expected to hide the sheet, go back once through the navigator and start
        // the battle.
        runBlocking { sendInviteCoroutine(sheet, LiveStreamSheetNavigator { backs++ }, vm, live, invite("s1")) }
        idle()
        assertFalse(sheet.isVisible)
        assertEquals(1, backs)
        assertEquals(BattleStatus.Ongoing("e1"), state().battleStatus)
        assertEquals("ACCEPTED", service.invites.getValue("ls1").single().status)
    }

    @Test
    fun failedInteractiveActionShowsTheErrorToast() {
        val context = RuntimeEnvironment.getApplication()
        val interactive = LiveStreamInteractiveViewModel(AuthManager())
        // The collector starts before the failing launch, so it is already listening when the
        // error is reported.
        val collector = interactive.viewModelScope.launch { collectInviteEventsCoroutine(interactive, context) }
        // The thrown error, with showErrorToast true, is expected to end as a toast with the
        // oopserror text.
        interactive.launchWithMainDispatcher(showErrorToast = true) { error("no stream") }
        idle()
        collector.cancel()
        assertEquals(context.getString(`in`.calvirio.sharechat.R.string.oopserror), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun throttlerDropsClicksWithinItsWindow() {
        var now = 0L
        var runs = 0
        // Window 500 with a fake clock. Calls at 0 and 1000 run, while the call at 499, 1 ms
        // inside the window, is dropped, giving 2.
        val throttler = Throttler(500) { now }
        throttler.throttleWithDefault { runs++ }
        now = 499
        throttler.throttleWithDefault { runs++ }
        now = 1000
        throttler.throttleWithDefault { runs++ }
        assertEquals(2, runs)
    }
}
