/*
 * Wires up launch-time work. onAppCreate registers one callbacks object for both activity and
 * component events. That object feeds the current activity back through CurrentActivitySetter and
 * reports visibility through the AppStateListener methods into appVisible. The SDK setup runs off
 * the caller's thread, and two workers are queued.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import `in`.calvirio.sharechat.common.worker.VideoCacheCleanWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import library.analytics.EventFlushWorker

/**
 * The app's launch steps: it registers the activity callbacks that track the current activity and
 * whether the app is in the foreground, starts the Facebook SDK, hands the events stored while the
 * app was closed to the flush worker and the last session's cached videos to the clean worker, and
 * reads the data used so far.
 */
class AppLaunchUtil(@JvmField val application: Application) : AppStateListener {

    /** The resumed activity, or null while none is. */
    @Volatile
    var currentActivity: Activity? = null

    /** True while the app's UI is in the foreground. */
    val appVisible = MutableStateFlow(false)

    fun onAppCreate(scope: CoroutineScope, io: CoroutineDispatcher) {
        val callbacks = LifecycleCallbacks(this, CurrentActivitySetter())
        application.registerActivityLifecycleCallbacks(callbacks)
        application.registerComponentCallbacks(callbacks)
        // The SDK setup runs on io inside scope, so it does not hold up the thread that calls
        // onAppCreate.
        scope.launch(io) { initializeFacebookSdk() }
        EventFlushWorker.enqueueFlush(application, false)
        // KEEP leaves an already queued or running clean job with the same name alone, so repeated
        // launches queue at most one.
        WorkManager.getInstance(application).enqueueUniqueWork(VideoCacheCleanWorker.CACHE_FOLDER, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(VideoCacheCleanWorker::class.java))
    }

    private fun initializeFacebookSdk() {
        FacebookSdkInitializer(this, null).invoke(null, null)
    }

    /** Keeps the activity the callbacks report; the callbacks ignore what it returns. */
    private inner class CurrentActivitySetter : ev0.l_2<Activity?, kotlin.Unit?> {
        override fun invoke(activity: Activity?): kotlin.Unit? {
            currentActivity = activity
            return null
        }
    }

    /** Bytes this app has received and sent since the device booted; negative where unsupported. */
    suspend fun getTotalDataConsumption(io: CoroutineDispatcher): Long =
        withContext(io) { DataUsageFetcher(this@AppLaunchUtil, null).invoke(null, null) as Long }

    /** The app came to the foreground: the first resume after a start or after its UI was hidden. */
    override fun onHide() {
        // StateFlow skips a value equal to the current one, so repeated foreground reports notify
        // collectors only once.
        appVisible.value = true
    }

    /** An activity resumed. */
    override fun onDismiss() {
    }

    /** All of the app's UI went to the background. */
    override fun onShow() {
        appVisible.value = false
    }
}
