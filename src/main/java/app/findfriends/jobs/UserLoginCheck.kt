/*
 * Stores the referrer as vm.selectedUser, then branches on login state. A logged-in user gets a
 * retry through OnRetryClick. Otherwise a NavigateToLogin effect is emitted, carrying the
 * referrer's screen and its event data.
 */
package app.findfriends.jobs

import app.model.LoginNavigationData
import app.model.Referrer
import app.mvi.StoreScope
import app.mvi.sendEffect
import findfriends.FindFriendsAction
import findfriends.FindFriendsEffect
import findfriends.FindFriendsState
import moj.feature.findfriends.FindFriendsVM

class UserLoginCheck(
    private val vm: FindFriendsVM,
    private val userData: Referrer,
) {
    suspend operator fun invoke(scope: StoreScope<FindFriendsState>) {
        // Assigned first, so the retry path and later suggestion fetches read this referrer's
        // currentScreen.
        vm.selectedUser = userData
        if (vm.authManager.value.isUserLoggedIn()) {
            vm.onAction(action = FindFriendsAction.OnRetryClick)
        } else {
            scope.sendEffect(
                effect = FindFriendsEffect.NavigateToLogin(
                    navigationData = LoginNavigationData(
                        referrer = userData.currentScreen.orEmpty(),
                        componentId = userData.toEvent(),
                    ),
                ),
            )
        }
    }
}
