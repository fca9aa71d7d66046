package app.renlatra.state

import app.spot.model.SpotEvent
import store.StoreScope
import store.postSideEffect

object PurchaseVerificationToastCollector {
    /**
     * Posts the side effect that shows the purchase verification toast.
     */
    suspend fun StoreScope.showPurchaseVerificationToast() {
        // Emitted through the receiving StoreScope, so only callers holding that scope can post
        // it.
        postSideEffect(SpotEvent.Refresh)
    }
}
