/*
 * Tests the event flush worker through a WorkManagerImpl built from the app's own configuration
 * and installed as the delegate. The app's scheduling calls therefore enqueue into it, and tests
 * read the unique work by name. Workers are made by the configuration's factory with hand-built
 * parameters, and doWork is called directly instead of through WorkManager's scheduler. Covered
 * are the logout flush of a stored event, the cap on retries, and the work enqueued when the app
 * starts. The delegate is cleared after each test.
 */
package library.analytics

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.event2.ContactSavedEvent
import backend.InMemoryEventService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sharechat.library.cvo.FlushState
import sharechat.library.cvo.MojEventType
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The flush worker as the app schedules it, and as WorkManager makes and runs it: through the
 * worker factory of the app's WorkManager configuration.
 */
@RunWith(RobolectricTestRunner::class)
class EventFlushWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent
    /** This test's own WorkManager, handed out by WorkManager.getInstance until the test ends. */
    private val workManager = WorkManagerImpl(app, app.workManagerConfiguration,
        WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true).also { WorkManagerImpl.setDelegate(it) }

    /**
     * Clearing the delegate makes the next test install its own WorkManager instead of finding
     * this one.
     */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Blocks on the future; the list is empty when nothing is enqueued under that unique name.
     */
    private fun pending(name: String) = workManager.getWorkInfosForUniqueWork(name).get()

    private fun workerFor(input: Data): EventFlushWorker {
        val factory = app.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // Random id, the given input, no tags, default runtime extras, and run attempt and
        // generation both 0. The progress and foreground updaters throw, so a worker that calls
        // either fails the test.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        return factory.createWorker(app, EventFlushWorker::class.java.name, params) as EventFlushWorker
    }

    @Test
    fun logoutFlushSendsWaitingEventsAndReportsJobFinished() = runBlocking {
        val storage = component.eventStorageProvider.get()
        // join waits until the event is stored, so the flush below finds it waiting.
        storage.trackEvent(ContactSavedEvent("Hindi", "u1", true)).join()
        EventFlushWorker.enqueueFlush(app, fromLogout = true)
        // The logout flush goes under its own unique name; single() fails on none or more than
        // one.
        val request = pending("events_flush_work_logout").single()
        assertEquals(WorkInfo.State.ENQUEUED, request.state)

        val input = Data.Builder().putInt("retry_count", 0).putBoolean("from_logout", true).build()
        val result = workerFor(input).doWork()
        assertTrue(result.outputData.getBoolean("job_finished", false))
        // No contact-saved events are left in the IDLE state after the flush.
        assertEquals(0, storage.eventDao.getCountByState(MojEventType.ContactSaved, FlushState.IDLE))
        val backend = component.eventServiceProvider.get() as InMemoryEventService
        // The backend received exactly one request, on the contact-saved path.
        assertEquals(listOf("events/contact_saved"), backend.received.map { it.path })
    }

    @Test
    fun retriesStopAfterTheFifth() = runBlocking {
        fun retry(count: Int) = Data.Builder().putInt("retry_count", count).build()
        // A retry count of 5 is not scheduled at all, while 4 is scheduled once.
        EventFlushWorker.scheduleWork(retry(5), app)
        assertTrue(pending("events_flush_work").isEmpty())
        EventFlushWorker.scheduleWork(retry(4), app)
        assertEquals(1, pending("events_flush_work").size)
        // Nothing waits, so a regular run sends nothing, schedules nothing more and reports nothing.
        val result = workerFor(retry(5)).doWork()
        // An empty output means no job_finished key was written.
        assertEquals(0, result.outputData.size())
        // Still one entry: the run added no retry.
        assertEquals(1, pending("events_flush_work").size)
    }

    @Test
    fun appStartEnqueuesTheFlushAndTheVideoCacheClean() {
        // With the Unconfined dispatcher, launched work runs on the calling thread until it first
        // suspends, so the enqueued work can be read right after this call.
        app.appLaunchUtil.onAppCreate(kotlinx.coroutines.MainScope(), kotlinx.coroutines.Dispatchers.Unconfined)
        assertEquals(1, pending("events_flush_work").size)
        assertEquals(1, pending(`in`.calvirio.sharechat.common.worker.VideoCacheCleanWorker.CACHE_FOLDER).size)
    }
}
