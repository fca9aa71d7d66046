/*
 * Opens the main list only by emitting a Back navigation event; it reduces no state itself.
 */
package profileviews.loadstate

import app.profileviews.ProfileNavigationEvent
import app.store.CoroutineLauncher
import app.profileviews.ProfileViewsVMState
import app.store.StoreScope

suspend fun openMainList(store: StoreScope<ProfileViewsVMState>) {
    CoroutineLauncher.emit(store, ProfileNavigationEvent.Back)
}
