/*
 * Decides what back does from the current screen state. It dismisses, unless the onboarding list
 * is shown without its bottom CTA; in that case it relaunches the opening-screen load.
 */
package profileviews.loadstate

import app.profileviews.ProfileNavigationEvent
import app.profileviews.ProfileViewsScreenState
import app.profileviews.ProfileViewsVMState
import app.store.CoroutineLauncher
import app.store.StoreScope
import moj.feature.creatorhub.profileViews.viewmodel.ProfileViewsListVM

suspend fun handleBackPress(store: StoreScope<ProfileViewsVMState>, vm: ProfileViewsListVM) {
    // The cast assumes the store always holds a ProfileViewsVMState.
    val screenState = (store.state as ProfileViewsVMState).screenState
    if (screenState is ProfileViewsScreenState.OnboardingListState) {
        if (screenState.showBottomCta) {
            CoroutineLauncher.emit(store, ProfileNavigationEvent.Dismiss)
        } else {
            CoroutineLauncher.launch(vm, true, LoadOpeningScreenCoroutine(true, vm, true, null))
        }
    } else {
        CoroutineLauncher.emit(store, ProfileNavigationEvent.Dismiss)
    }
}
