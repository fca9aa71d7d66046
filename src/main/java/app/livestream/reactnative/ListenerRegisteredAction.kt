/*
 * Marks the React Native event listener as registered: it logs the call, then reduces the store so
 * the flag is set.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.ReducerScope
import app.store.StoreScope
import app.util2.AppLogger

class ListenerRegisteredAction {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        AppLogger.log(
            "ReactNativeViewModel",
            "vm eventListenerRegistered"
        )
        CoroutineLauncher.reduce(scope, ListenerRegisteredReducer)
    }

    /**
     * A single object is enough because the reducer takes no arguments; it only ever sets the flag
     * to true.
     */
    private object ListenerRegisteredReducer : (ReducerScope<ReactNativeState>) -> ReactNativeState {
        override fun invoke(scope: ReducerScope<ReactNativeState>): ReactNativeState {
            val state = scope.state
            return state.copy(isListenerRegistered = true)
        }
    }
}
