/*
 * Holds the battle screen's store and forwards invite and end-of-battle calls to an in-memory
 * battle service. Reducers run as store intents launched in viewModelScope, so they stop when the
 * view model is cleared. Auto-match and the active stream are plain fields outside the store that
 * only their setters can write.
 */
package welvenia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livestream.usecase2.VgWelveNiaAgainRequestUseCase
import app.livestream8.BattleInvite
import app.store.StoreContainer
import app.store.StoreHost
import app.store.StoreScope
import app.util2.AppLogger
import backend.InMemoryBattleService
import `in`.calvirio.livestream.data.entity.ActiveLiveStream
import kotlinx.coroutines.Job
import javax.inject.Inject

/** A live stream's battles: invites sent and received, the battle's end and punish mode. */
class WelveNiaViewModel @Inject constructor(
    val battleService: InMemoryBattleService,
    val vgWelveNiaAgainRequestUseCase: VgWelveNiaAgainRequestUseCase,
) : ViewModel(), StoreHost<WelveNiaState> {
    override val container = StoreContainer(WelveNiaState(), viewModelScope)

    var autoMatchEnabled: Boolean = true
        private set
    var activeLiveStream: ActiveLiveStream? = null
        private set

    /** Runs [block] as an intent of this view model. */
    fun launch(registerIdling: Boolean, block: suspend StoreScope<WelveNiaState>.() -> Unit): Job =
        container.intent(false, block)

    fun setAutoMatchEnabled(autoMatch: Boolean) {
        autoMatchEnabled = autoMatch
    }

    fun setActiveLiveStream(livestream: ActiveLiveStream) {
        activeLiveStream = livestream
    }

    fun trackInviteAction(actionName: String, context: String, hostId: String, battleTypeSelected: String) =
        AppLogger.log("WelveNiaViewModel", "$actionName in $context to $hostId ($battleTypeSelected)")

    /** Sends a battle invite from [userId] to the stream [livestreamId] of [hostUserId]. */
    fun sendBattleInvite(
        userId: String,
        hostUserId: String,
        livestreamId: String,
        hostHandle: String,
        userName: String,
        hostProfilePic: String?,
        isBattleActive: Boolean,
    ): Boolean {
        // An active battle blocks a new invite before any state is read or the service is called.
        if (isBattleActive) return false
        // takeIf turns the unset duration 0 into null, so the service gets null rather than zero,
        // while a duration of 5 stays 5.
        val duration = container.stateFlow.value.battleComposerState.selectedDuration.takeIf { it > 0 }
        return battleService.sendInvite(userId, hostUserId, livestreamId, duration)
    }

    /** A battle invite received over the realtime channel becomes the selected one. */
    fun onMqttEvent(invite: BattleInvite) = launch(true) {
        // Also raises the tooltip flag; a newer invite replaces an unanswered one.
        reduce { state.copy(selectedReceivedBattleInvite = invite, shouldShowBattleInviteReceivedTooltip = true) }
    }

    /** Ends the battle [battleId] against [opponentId]; the selected invite is dropped. */
    fun endBattle(inviteId: String, battleId: String, source: String, opponentId: String?, mode: String, battleAgain: Boolean) {
        // A null opponent is sent as an empty string.
        battleService.endBattle(InMemoryBattleService.EndedBattle(inviteId, battleId, source, opponentId.orEmpty(), mode, battleAgain))
        // The service call runs first, in the caller's thread; the state change is only queued as
        // an intent.
        launch(true) { reduce { state.copy(selectedReceivedBattleInvite = null) } }
    }
}
