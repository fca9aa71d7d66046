/*
 * Background WorkManager job that flushes stored analytics events once the network is connected.
 * Callers start it through enqueueFlush, which passes its input data to scheduleWork. scheduleWork
 * enqueues unique one-time work and carries a retry counter in the input data. doWork runs
 * StartWorkingCoroutine on the IO dispatcher, and that coroutine may call scheduleWork again.
 * doWork then reports success and adds a job_finished flag only for logout flushes. The injected
 * fields must be set before doWork runs, or reading them throws.
 */
package library.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import analytics2.EventStorage
import dispatchers.DispatcherProvider as SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType
import androidx.work.Constraints
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EventFlushWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var eventStorage: EventStorage
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    companion object {
        fun enqueueFlush(context: Context, fromLogout: Boolean) {
            val inputData = Data.Builder()
                .put("from_logout", fromLogout)
                .build()
            scheduleWork(inputData, context)
        }

        /**
         * retry_count is absent on the first call, so it defaults to -1 and the first request
         * carries 0. Requests therefore carry 0 through 5, and a call that reads 5 enqueues
         * nothing.
         */
        fun scheduleWork(inputData: Data, context: Context) {
            val retryCount = inputData.getInt("retry_count", -1)
            val fromLogout = inputData.getBoolean("from_logout", false)
            if (retryCount < 5) {
                // Logout flushes use their own work name, and KEEP leaves unfinished work of the
                // same name in place instead of adding this request.
                WorkManager.getInstance(context).beginUniqueWork(
                    if (fromLogout) "events_flush_work_logout" else "events_flush_work",
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<EventFlushWorker>()
                        .setInitialDelay(1, TimeUnit.SECONDS)
                        .setConstraints(Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                        .setInputData(Data.Builder()
                            .put("retry_count", retryCount + 1)
                            .put("from_logout", fromLogout)
                            .build())
                        .build()
                ).enqueue()
            }
        }
    }

    override suspend fun doWork(): ListenableWorker.Result {
        // Any exception from the flush is swallowed, so the worker still returns success below.
        try {
            withContext(this.schedulerProvider.io()) {
                StartWorkingCoroutine(this@EventFlushWorker).invoke(this)
            }
        } catch (e: Exception) {
        }
        val retryCount = inputData.getInt("retry_count", -1)
        val countPendingEventTypes = countPendingEventTypes()
        return if (inputData.getBoolean("from_logout", false)) {
            // For logout flushes, job_finished is true when no event type still has idle events or
            // when this run's retry_count has reached 5.
            ListenableWorker.Result.success(Data.Builder().put("job_finished", countPendingEventTypes <= 0 || retryCount >= 5).build())
        } else {
            ListenableWorker.Result.success()
        }
    }

    /**
     * Counts event types, not events, that still have at least one row in the IDLE flush state.
     * For example, ten idle rows spread over two types give 2.
     */
    fun countPendingEventTypes(): Int {
        return MojEventType.typeList.map {
            this.eventStorage.eventDao.getCountByState(it, FlushState.IDLE)
        }.filter { it2 -> it2 > 0 }.size
    }
}
