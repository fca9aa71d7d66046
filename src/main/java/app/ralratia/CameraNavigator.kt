package app.ralratia

import android.content.Context
import app.camera.params.AlibabaDuetParam
import app.camera.params.CameraNavigateParam
import sharechat.library.cvo.SnapLens
import javax.inject.Inject

/**
 * Opens the camera. The camera (a device and its capture SDK) is not here: a request is kept in
 * [lastDuet] (with the screen it came from) or [lastLens], and opens nothing.
 */
class CameraNavigator @Inject constructor() {

    var lastDuet: AlibabaDuetParam? = null
        private set
    var lastDuetSource: String? = null
        private set

    fun openDuet(context: Context, param: AlibabaDuetParam, source: String?) {
        lastDuet = param
        lastDuetSource = source
    }

    fun launchDuet(context: Context, param: AlibabaDuetParam, source: String?) = openDuet(context, param, source)

    /** The lens the camera was last asked to open with, and how often it was asked. */
    var lastLens: SnapLens? = null
        private set
    var cameraRequests = 0
        private set

    fun openCamera(context: Context, lens: SnapLens?) {
        lastLens = lens
        cameraRequests++
    }

    /** The media the camera was last asked to open with. */
    var lastNavigateParam: CameraNavigateParam? = null
        private set

    fun openCamera(context: Context, param: CameraNavigateParam) {
        lastNavigateParam = param
        cameraRequests++
    }

    fun navigateToCamera(context: Context, param: CameraNavigateParam) = openCamera(context, param)

    /** A duet draft resumed in the duet camera, with the ratio it was recorded at (JSON). */
    var lastDuetRatio: String? = null
        private set

    fun navigateToDuetCamera(context: Context, param: AlibabaDuetParam, ratioObjStr: String?) {
        lastDuetRatio = ratioObjStr
        openDuet(context, param, "drafts")
    }

    /** The capture camera needs a camera on the device. */
    fun isSnapCameraAvailable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)

    /** Whether the camera can be opened here (a story viewer plays on by itself only then). */
    fun canOpenCamera(context: Context): Boolean = isSnapCameraAvailable(context)

    /** Whether the camera was made ready (its modules loaded) before a screen may offer it. */
    var isInitialized = false
        private set

    fun initialize() {
        isInitialized = true
    }
}
