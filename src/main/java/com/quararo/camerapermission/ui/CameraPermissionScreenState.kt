/*
 * Holds the permission screen's state. Default starts at None; the other states carry the
 * permission being asked with its rationale flag, or whether location should be added.
 */
package com.quararo.camerapermission.ui

data class CameraPermissionScreenState(val screenState: ScreenState) {
    companion object {
        val Default = CameraPermissionScreenState(ScreenState.None)
    }
}

sealed class ScreenState {
    object None : ScreenState()

    data class RequestPermissionState(val permissionType: String, val showRationale: Boolean) : ScreenState()

    data class AddLocationPermissionState(val shouldAddLocationPermission: Boolean) : ScreenState()
}
