/*
 * Handles a payment result: it dispatches a tray dismissal to the store, then closes the live spot
 * React Native screen.
 */
package app.livestream.reactnative

import app.store.CoroutineLauncher
import app.store.StoreScope

class LiveSpotPaymentResultAction(private val viewModel: ReactNativeViewModel) {
    suspend operator fun invoke(scope: StoreScope<ReactNativeState>) {
        CoroutineLauncher.dispatch(scope, TrayEvent.Dismiss)
        viewModel.closeRNScreen("live_spot_inr_flow")
    }
}
