/*
 * Updates the fixed height settings in ReactNativeState through a reducer that receives an
 * optional height and a flag deciding whether that height is used.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.ReducerScope
import app.store.StoreScope

class SetFixedHeightAction(private val fixedHeight: Int?, private val forceHeight: Boolean) {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        CoroutineLauncher.reduce(scope, SetFixedHeightReducer(fixedHeight, forceHeight))
    }

    private class SetFixedHeightReducer(
        private val fixedHeight: Int?,
        private val forceHeight: Boolean,
    ) :
        (ReducerScope<ReactNativeState>) -> ReactNativeState {
        override fun invoke(scope: ReducerScope<ReactNativeState>): ReactNativeState {
            val state = scope.state
            return state.copy(
                fixedHeight = fixedHeight ?: state.fixedHeight,
                useFixedHeight = forceHeight
            )
        }
    }
}
