/*
 * Camera and microphone permissions plus the SDK-dependent gallery ones from
 * permissions.PermissionUtils.
 */
package permission

import android.Manifest

/** The permissions the camera needs. */
object PermissionUtils {
    fun getCameraPermissions(): List<String> =
        listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + permissions.PermissionUtils.getOptionalPermissions()
}
