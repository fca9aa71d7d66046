/*
 * Turns off the flag for the battle-invite-received tooltip by handing a fixed reducer to the
 * store; the copy keeps every other state field as it was.
 */
package welvenia

import app.store.ReducerScope
import app.store.StoreScope

internal object DisableInviteTooltipCoroutine {
    suspend fun run(scope: StoreScope<WelveNiaState>) {
        scope.reduce(TooltipDisableReducer)
    }

    private object TooltipDisableReducer : (ReducerScope<WelveNiaState>) -> WelveNiaState {
        override fun invoke(scope: ReducerScope<WelveNiaState>): WelveNiaState =
            scope.state.copy(
                shouldShowBattleInviteReceivedTooltip = false,
            )
    }
}
