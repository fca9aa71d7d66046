/*
 * Saves the bottom sheet's measured width and height into ReactNativeState by handing
 * CoroutineLauncher.reduce a reducer that holds both values.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.ReducerScope
import app.store.StoreScope

class BottomSheetDimensionsAction(private val width: Float, private val height: Float) {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        CoroutineLauncher.reduce(scope, BottomSheetDimensionsReducer(width, height))
    }

    private class BottomSheetDimensionsReducer(
        private val width: Float,
        private val height: Float,
    ) : (ReducerScope<ReactNativeState>) -> ReactNativeState {
        override fun invoke(scope: ReducerScope<ReactNativeState>): ReactNativeState {
            val state = scope.state
            // Only the two size fields change; copy carries every other state field over as it
            // was.
            return state.copy(bottomSheetWidth = width, bottomSheetHeight = height)
        }
    }
}
