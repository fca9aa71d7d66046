/*
 * Asks the repository to change the viewers-history status. On failure it sets an error state. On
 * success it shows the main list with the new flag and tracks the permission choice, naming the
 * source page from the analytics flag. It clears hasInitialized in both cases.
 */
package profileviews.loadstate

import app.analytics.events.ProfileViewsPermissionAccess
import app.onboarding.model.ProfileViewersData
import app.profileviews.ProfileViewsScreenState
import app.profileviews.ProfileViewsVMState
import app.store.CoroutineLauncher
import app.store.StoreScope
import moj.feature.creatorhub.profileViews.viewmodel.ProfileViewsListVM

suspend fun changeHistoryStatusLoad(
    store: StoreScope<ProfileViewsVMState>,
    vm: ProfileViewsListVM,
    noList: Boolean,
    analytics: Boolean,
    item: ProfileViewersData,
) {
    val status = (vm.galtaNoRepository.value).changeProfileViewersStatus(noList)
    // A null response counts as failure, and so does any status other than SUCCESS.
    if (status?.status != "SUCCESS") {
        CoroutineLauncher.reduce(store) { ProfileViewsVMState.of(ProfileViewsScreenState.ErrorState) }
        vm.hasInitialized = false
        return
    }
    CoroutineLauncher.reduce(store) {
        ProfileViewsVMState.of(ProfileViewsScreenState.MainListState(item, noList, false))
    }
    vm.analyticsUtil.value.trackEvent(
        ProfileViewsPermissionAccess(
            noList,
            if (analytics) "profile_views_page" else "guidelines_page"
        )
    )
    vm.hasInitialized = false
}
