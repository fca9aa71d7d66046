/*
 * Resets the tray by dispatching its reset event to the store.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.StoreScope

class UpdateAppAction {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        CoroutineLauncher.dispatch(scope, TrayEvent.Reset)
    }
}
