/*
 * Emits a Dismiss navigation event to close the sheet and leaves the state unchanged.
 */
package profileviews.loadstate

import app.profileviews.ProfileNavigationEvent
import app.store.CoroutineLauncher
import app.profileviews.ProfileViewsVMState
import app.store.StoreScope

suspend fun closeSheet(store: StoreScope<ProfileViewsVMState>) {
    CoroutineLauncher.emit(store, ProfileNavigationEvent.Dismiss)
}
