/*
 * Collects the view model's one-off effects and turns each into an activity operation. Depending
 * on the effect, it opens this app's system settings page, launches login through the activity
 * result launcher, shows a long toast, or opens a profile. On NavigateBack it instead reports the
 * contacts permission state back to the view model.
 */
package app.findfriends.jobs

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import permissions.PermissionUtils
import util.showToast
import findfriends.FindFriendsAction
import findfriends.FindFriendsEffect
import moj.feature.findfriends.FindFriendsActivity
import sharechat.library.cvo.contactsync.SyncContactAction

class FindFriendsStateCollector(
    private val activity: FindFriendsActivity,
) {
    suspend operator fun invoke() {
        // collect suspends for as long as the effects flow stays open and the calling coroutine is
        // active, so this call does not return after one effect.
        activity.viewModel.value.effects().collect { effect ->
            when (effect) {
                // The package URI, built from the activity's own package name, points the settings
                // screen at this app's details page.
                FindFriendsEffect.NavigateToSettings -> activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null),
                    ),
                )
                is FindFriendsEffect.NavigateToLogin ->
                    activity.activityResultLauncher.launch(
                        activity.navigator.value.createLoginIntent(
                            activity,
                            effect.navigationData,
                        ),
                        null,
                    )

                is FindFriendsEffect.ShowToast ->
                    activity.showToast(activity.getString(effect.messageRes), Toast.LENGTH_LONG)
                FindFriendsEffect.NavigateBack -> {
                    // NavigateBack re-reads the READ_CONTACTS grant and reports it with
                    // permissionRequested set to true. Only after that does it request a SYNC
                    // contact event, in that order.
                    val isGranted = PermissionUtils.hasPermission(
                        activity,
                        Manifest.permission.READ_CONTACTS,
                    )
                    activity.viewModel.value.onAction(
                        FindFriendsAction.HandlePermissionState(
                            permissionGranted = isGranted,
                            permissionRequested = true,
                        ),
                    )
                    activity.viewModel.value.onAction(
                        FindFriendsAction.SendSyncContactEvent(SyncContactAction.SYNC),
                    )
                }

                is FindFriendsEffect.NavigateToProfileScreen -> activity.navigator.value.navigateToProfile(
                    activity,
                    effect.userId,
                    effect.referrer,
                )
            }
        }
    }
}
