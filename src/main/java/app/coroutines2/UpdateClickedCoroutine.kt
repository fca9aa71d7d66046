/*
 * Runs as a suspending lambda over a scope: it tracks the tap with its referrer, then, if update
 * info is loaded, starts a flexible update flow on the given activity.
 */
package app.coroutines2

import android.app.Activity
import app.model.Referrer
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import moj.feature.appupdate.InAppUpdateViewModel

/** The in-app update sheet's update tap: tracked, then the store's flexible update flow starts. */
class UpdateClickedCoroutine(
    private val model: InAppUpdateViewModel,
    private val referrer: Referrer,
    private val activity: Activity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.trackEvent("update", referrer)
        // Without update info nothing starts, although the tap was already tracked.
        val info = model.updateInfo ?: return
        // The flow's result comes back to the activity under InAppUpdateViewModel.REQUEST_CODE.
        model.appUpdateManager.startUpdateFlowForResult(info, activity,
            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), InAppUpdateViewModel.REQUEST_CODE)
    }
}
