/*
 * Stores the chosen battle duration by building a new BattleComposerState from it alone, so
 * nothing else is carried over from the previous composer state.
 */
package welvenia

import app.store.StoreScope

internal object UpdateSelectedBattleDurationCoroutine {
    suspend fun run(
        scope: StoreScope<WelveNiaState>,
        duration: Int,
    ) {
        scope.reduce {
            state.copy(
                battleComposerState =
                    BattleComposerState(
                        selectedDuration = duration,
                    ),
            )
        }
    }
}
