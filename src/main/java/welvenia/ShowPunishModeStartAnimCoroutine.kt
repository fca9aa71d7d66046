/*
 * Sets whether the punish-mode start animation shows by copying that flag into the current
 * PunishMode status; any other battle status leaves the state unchanged.
 */
package welvenia

import app.store.StoreScope

internal object ShowPunishModeStartAnimCoroutine {
    suspend fun run(
        scope: StoreScope<WelveNiaState>,
        showStartAnimation: Boolean,
    ) {
        (scope.state.battleStatus as? BattleStatus.PunishMode)?.also { punish ->
            val battleStatusWithShowStartAnim = punish.copy(showStartAnimation = showStartAnimation)
            scope.reduce {
                state.copy(battleStatus = battleStatusWithShowStartAnim)
            }
        }
    }
}
