/*
 * Runs one flush attempt. It calls flushAll, then blocks until one flush event per event type with
 * idle events has arrived or 30 seconds pass. If idle events remain afterwards, it reschedules the
 * worker.
 */
package library.analytics

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flowOn
import app.logging.recordException

class StartWorkingCoroutine(
    private val worker: EventFlushWorker
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The latch starts at the number of event types with idle events, so three such types give
        // a count of 3. A count of zero means there is nothing to flush.
        val countDownLatch = CountDownLatch(this.worker.countPendingEventTypes())
        if (countDownLatch.count <= 0) {
            return
        }
        val eventStorage2 = this.worker.eventStorage
        val onEach = eventStorage2.flushEvents
            .shareIn(eventStorage2.applicationScope, SharingStarted.WhileSubscribed())
            .onEach(CountDownCoroutine(countDownLatch)::invoke)
        val collectJob = onEach
            .flowOn(this.worker.schedulerProvider.io())
            .launchIn(this.worker.coroutineScope)
        val eventStorage3 = this.worker.eventStorage
        eventStorage3.flushAll(false)
        try {
            // A timeout is not checked here. The remaining idle count below decides whether to
            // retry.
            countDownLatch.await(30, TimeUnit.SECONDS)
        } catch (e2: InterruptedException) {
            recordException(scope, e2, false)
        }
        // The collector was launched in the worker's injected scope, so it would keep running
        // after this call unless cancelled.
        collectJob.cancel()
        if (this.worker.countPendingEventTypes() > 0) {
            EventFlushWorker.scheduleWork(this.worker.inputData, this.worker.context)
        }
    }
}
