/*
 * Rejects a battle-again invite. In punish mode it first shows the rank tooltip. Then, if an
 * invite is selected, it ends the battle with that invite's sender, the opponent label and manual
 * mode.
 */
package welvenia

import app.store.StoreScope

internal object RejectBattleAgainInviteCoroutine {
    suspend fun run(
        scope: StoreScope<WelveNiaState>,
        viewModel: WelveNiaViewModel,
        battleId: String,
    ) {
        if (scope.state.battleStatus is BattleStatus.PunishMode) {
            scope.dispatch(BattleAction.ShowRankTooltip)
        }
        scope.state.selectedReceivedBattleInvite?.let { invite ->
            viewModel.endBattle(
                invite.senderId,
                battleId,
                "OPPONENT",
                invite.senderUserName,
                "MANUAL_MODE",
                true,
            )
        }
    }
}
