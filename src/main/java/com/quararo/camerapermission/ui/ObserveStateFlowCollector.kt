/*
 * Turns each emitted view-model state into permission requests on the activity. When the screen
 * state is an AddLocationPermissionState, it fills the activity's pendingPermissions list and then
 * asks the activity to request the next one. Other screen states are ignored.
 */
package com.quararo.camerapermission.ui

import android.Manifest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import permissions.PermissionUtils

class ObserveStateFlowCollector(private val activity: CameraPermissionActivity) {
    suspend fun CoroutineScope.observeStateFlow() {
        activity.viewModel.state.onEach {
            // Only this state type triggers work. Every emission carrying it repeats the checks
            // and appends to the queue again.
            when (val screenState = it.screenState) {
                is ScreenState.AddLocationPermissionState -> {
                    activity.dispatchPermissionStatus()
                    val isAnalyticsVariant = screenState.shouldAddLocationPermission
                    // Camera and audio are queued only while not yet granted. The optional
                    // permissions are appended without a grant check.
                    if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) activity.pendingPermissions.add(
                        Manifest.permission.CAMERA
                    )
                    if (!PermissionUtils.hasPermission(
                            activity,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) activity.pendingPermissions.add(
                        Manifest.permission.RECORD_AUDIO
                    )
                    activity.pendingPermissions.addAll(PermissionUtils.getOptionalPermissions())

                    // Coarse location is queued only when the state's flag is true and the
                    // permission is not yet granted.
                    if (isAnalyticsVariant && !PermissionUtils.hasPermission(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) activity.pendingPermissions.add(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    // Runs only after the queue is filled. The extra is null when the launching
                    // intent lacks it.
                    activity.requestNextPermission(activity.intent.getStringExtra("key_ref_source_component"))
                }

                else -> Unit
            }
        }.collect()
    }
}
