package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/** Whether a download may be written: storage access, which newer systems need no grant for. */
fun Context.hasPermissionsToDownload(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
