/*
 * Reduces the state straight to the main list, with the flag inverted from enabled and the third
 * argument set to true, without calling any repository.
 */
package profileviews.loadstate

import app.onboarding.model.ProfileViewersData
import app.profileviews.ProfileViewsScreenState
import app.profileviews.ProfileViewsVMState
import app.store.CoroutineLauncher
import app.store.StoreScope

suspend fun changeHistoryStatus(store: StoreScope<ProfileViewsVMState>, enabled: Boolean, item: ProfileViewersData) {
    CoroutineLauncher.reduce(store) {
        ProfileViewsVMState.of(
            ProfileViewsScreenState.MainListState(item, !enabled, true)
        )
    }
}
