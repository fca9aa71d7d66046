/*
 * Wraps one navigation call as a suspend block taking a CoroutineScope, so a coroutine launch can
 * run it directly.
 */
package app.zallanex.nav

import app.qccamera.QcCameraParams
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.ZallaNexActivity
import kotlinx.coroutines.CoroutineScope

class NavigateToCameraCoroutine(
        val value: CoroutineScope?,
        val activity: ZallaNexActivity,
        val params: QcCameraParams
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the activity and camera params to the app navigation manager's runZallaNex; the scope
     * given to invoke is not used.
     */
    suspend fun navigate() {
        activity.appNavigationManager.runZallaNex(
                activity,
                params
        )
    }

    /** Launched as a coroutine's block (see OnItemSelectedLauncher). */
    override suspend fun invoke(scope: CoroutineScope) = navigate()
}
