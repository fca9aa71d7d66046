/*
 * Writes a new punish-mode countdown into the state, but only for the host while the battle status
 * is PunishMode. In every other case the state is left unchanged.
 */
package welvenia

import app.livestream8.ParticipantRole
import app.store.StoreScope

internal object PunishModeTimerCoroutine {
    suspend fun run(
        scope: StoreScope<WelveNiaState>,
        countDownTimeInMillis: Long,
    ) {
        if (scope.state.role == ParticipantRole.Host) {
            (scope.state.battleStatus as? BattleStatus.PunishMode)?.also { punish ->
                val punishBattleStatus = punish.copy(countDownTimeInMillis = countDownTimeInMillis)
                scope.reduce {
                    state.copy(battleStatus = punishBattleStatus)
                }
            }
        }
    }
}
