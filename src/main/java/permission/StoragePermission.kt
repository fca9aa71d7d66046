/*
 * Checks media access by SDK level through permissions.PermissionUtils.hasPermission.
 */
package permission

import android.Manifest
import android.content.Context
import android.os.Build
import permissions.PermissionUtils

/** Whether the app may read the media it saves: images and videos from Android 13, storage before. */
fun Context.checkStoragePermission(): Boolean =
    if (Build.VERSION.SDK_INT >= 33) {
        // From API 33 both grants are needed; either alone gives false.
        PermissionUtils.hasPermission(this, Manifest.permission.READ_MEDIA_VIDEO) &&
            PermissionUtils.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        // Below API 33 only the write-storage grant decides.
        PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
