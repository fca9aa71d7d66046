/*
 * Checks runtime grants through Context.checkSelfPermission and keeps the SDK-dependent gallery
 * list that both the camera request and isGranted use. hasStoragePermission passes with the full
 * gallery set or with the write-storage grant alone.
 */
package permissions

import android.content.Context
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtils {
    /** Whether the app may read the gallery, as saving and picking media needs. */
    fun isGranted(context: Context): Boolean = getOptionalPermissions().all { hasPermission(context, it) }

    /** Whether the app may read the gallery: the gallery permissions, or the storage one edit profile asks for. */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        isGranted(context) || hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * True only when the result is PERMISSION_GRANTED; anything else gives false.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** The gallery permissions the camera asks for besides camera and audio (by SDK level). */
    fun getOptionalPermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU, isGranted needs both image and video read grants.
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            // Before it, the single read-storage grant suffices.
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
}

/** Whether the app may use the camera. */
fun hasCameraPermissions(context: Context): Boolean = PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)
