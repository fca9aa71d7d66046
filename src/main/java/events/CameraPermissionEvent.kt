/*
 * Holds the commands for the camera permission screen: close it, or ask for permissions under a
 * request code.
 */
package events

/** One-off events of the camera-permission screen. */
sealed class CameraPermissionEvent {
    object Close : CameraPermissionEvent()

    class RequestPermissions(val permissions: Array<String>, val requestCode: Int) : CameraPermissionEvent()
}
