package app.ralratia

import android.content.Context
import app.camera.params.AlibabaDuetParam
import javax.inject.Inject

/**
 * Opens the camera. The camera (a device and its capture SDK) is not here: a request is kept in
 * [lastDuet], with the screen it came from, and opens nothing.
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
}
