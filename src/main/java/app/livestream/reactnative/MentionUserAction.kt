/*
 * Dispatches a tray event to mention a user, then closes the mini profile screen.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.StoreScope

class MentionUserAction(private val username: String?, private val viewModel: ReactNativeViewModel) {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        // A null username is sent as an empty string.
        CoroutineLauncher.dispatch(scope, TrayEvent.MentionUser(username = username ?: ""))
        viewModel.closeRNScreen("rn_mini_profile")
    }
}
