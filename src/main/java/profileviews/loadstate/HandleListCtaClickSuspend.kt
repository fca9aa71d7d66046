/*
 * Routes a CTA tapped on a list row. Message and profile emit navigation events with the user id,
 * follow calls the repository and marks that row as followed, and any other CTA does nothing.
 */
package profileviews.loadstate

import app.model.Referrer
import app.profileviews.ProfileNavigationEvent
import app.store.CoroutineLauncher
import app.profileviews.ProfileViewsVMState
import app.store.StoreScope
import app.ui.profile.ProfileCta
import app.util.recordException
import app.onboarding.model.ViewerItem
import moj.feature.creatorhub.profileViews.viewmodel.ProfileViewsListVM

suspend fun handleListCtaClick(
    store: StoreScope<ProfileViewsVMState>,
    vm: ProfileViewsListVM,
    cta: ProfileCta,
    userId: String,
    position: Int,
) {
    when (cta) {
        ProfileCta.MESSAGE -> CoroutineLauncher.emit(store, ProfileNavigationEvent.OpenChatScreen(userId))
        ProfileCta.PROFILE_OPEN -> CoroutineLauncher.emit(store, ProfileNavigationEvent.OpenProfileScreen(userId))
        ProfileCta.FOLLOW -> try {
            val payload = (vm.coreUserRepository.value)
                .followUserWithUserIdWithDefaults(userId, true, "profile_views_list", null, Referrer())
            // A null payload, or a follow value other than 1, leaves the list unchanged.
            if (payload?.follow == 1) {
                // Edits a copy of the list from vm.scope and publishes that copy through vm.job,
                // so position must index this list.
                val mutable = vm.scope.value.toMutableList()
                val item = mutable[position]
                // Mark the viewer at this position as followed
                mutable[position] = ViewerItem(item.userId, item.name, item.profileThumb, item.handle, "1")
                vm.job.value = mutable
            }
        } catch (error: Exception) {
            CoroutineLauncher.emit(store, ProfileNavigationEvent.Exit)
            store.recordException(error, false)
        }
        else -> {}
    }
}
