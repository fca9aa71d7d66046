/*
 * recordException passes the error and its report flag straight on to app.util7.recordException.
 */
package navigator

import javax.inject.Inject

/** The shutter camera's side of the app: it records the camera's failures. */
class ShutterCameraNavigator @Inject constructor() {
    fun recordException(error: Throwable, report: Boolean) = app.util7.recordException(error, report)
}
