/*
 * Lists the requests the camera-permission screen sends to its view model, from closing and asking
 * for permissions to reporting which ones are held, along with the record of those grants.
 */
package com.quararo.camerapermission.ui

/** What the camera-permission screen asks its view model to do. */
sealed class CameraPermissionAction {
    /**
     * A single object, since closing carries no data.
     */
    object Dismiss : CameraPermissionAction()

    class PermissionClick(val permissionType: String, val variant: String?) : CameraPermissionAction()

    /**
     * These are plain classes and arrays compare by identity, so two actions with the same
     * permissions are not equal.
     */
    class PermissionAction(val permissions: Array<String>, val requestCode: Int) : CameraPermissionAction()

    class ShouldShowLocationPermission(val variant: String?) : CameraPermissionAction()

    class TrackCameraPermission(
        val referrer: String?,
        val cameraPermissionResult: CameraPermissionResult
    ) : CameraPermissionAction()
}

/** Which of the camera screen's permissions are held. */
data class CameraPermissionResult(
    val writeStorageGranted: Boolean,
    val cameraGranted: Boolean,
    val audioGranted: Boolean,
    val readStorageGranted: Boolean,
    val locationGranted: Boolean
)
