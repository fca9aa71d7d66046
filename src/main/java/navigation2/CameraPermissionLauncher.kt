/*
 * Builds an explicit intent for the camera permission screen and hands it to the caller's
 * launcher, so the caller must have registered that launcher already. The extras carry the
 * referring class name and a variant, which may be null.
 */
package navigation2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.quararo.camerapermission.ui.CameraPermissionActivity
import javax.inject.Inject

/** Opens the app's own camera permission screen; its result comes back to [launcher]. */
class CameraPermissionLauncher @Inject constructor() {
    fun requestPermission(context: Context, className: String, launcher: ActivityResultLauncher<Intent>, variant: String?) {
        launcher.launch(
            Intent(context, CameraPermissionActivity::class.java)
                .putExtra(CameraPermissionActivity.KEY_REF_SOURCE, className)
                .putExtra(CameraPermissionActivity.KEY_VARIANT, variant)
        )
    }
}
