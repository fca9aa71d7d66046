/*
 * Listens for battle-again requests for one livestream and battle id. Each active creator-battle
 * request that arrives during punish mode becomes a battle invite and opens the battle-again
 * sheet. For each event, timeoutDelay is called again and its delay is awaited first. The check
 * then runs inside a launch on the view model, so the state it tests is read after the wait.
 */
package welvenia

import app.livestream.usecase2.VgWelveNiaAgainRequestUseCase
import app.livestream8.BattleInvite
import kotlinx.coroutines.delay

internal object ObserveBattleAgainRequestsCoroutine {
    suspend fun run(
        viewModel: WelveNiaViewModel,
        livestreamId: String,
        pkId: Long,
        timeoutDelay: () -> Long,
    ) {
        viewModel.vgWelveNiaAgainRequestUseCase.invoke(
            VgWelveNiaAgainRequestUseCase.Parameters(
                livestreamId,
                pkId,
            ),
        ).collect { battleAgainRequestEvent ->
            delay(timeoutDelay())
            viewModel.launch(true) {
                // Requests of any other type, or ones that arrive outside punish mode, have no
                // effect. Inactive creator-battle requests are ignored too.
                if (battleAgainRequestEvent.type ==
                    "CREATOR_BATTLE" &&
                    state.battleStatus is BattleStatus.PunishMode
                ) {
                    if (battleAgainRequestEvent.isActive) {
                        battleAgainRequestEvent.sender.apply {
                            // The sender's id becomes the invite's senderId, and the sender's
                            // senderId fills both user-name fields. Fields the request does not
                            // carry are left null.
                            viewModel.onMqttEvent(
                                BattleInvite(
                                    senderId = id,
                                    senderUserName = senderId,
                                    receiverUserName = senderId,
                                    avatar = null,
                                    battleDuration = battleDuration,
                                    entityId = entityId,
                                    livestreamType = null,
                                    isPrivateBattle = null,
                                    receiverId = null,
                                    bottomSheetDesc = battleAgainRequestEvent.bottomSheetDesc,
                                    senderRank = senderRank,
                                    senderPkTeamName = null,
                                    competitorPkTeamName = null,
                                ),
                            )
                        }
                        // The sheet opens only after the invite has been passed to onMqttEvent,
                        // and it uses the same description text as the invite.
                        dispatch(BattleAction.OpenBattleAgainSheet(battleAgainRequestEvent.bottomSheetDesc))
                    }
                }
            }
        }
    }
}
