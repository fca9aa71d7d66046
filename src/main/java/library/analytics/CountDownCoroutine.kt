/*
 * Flow callback that counts the latch down once per flush event and ignores the event's contents.
 */
package library.analytics

import app.events.FlushEvent
import java.util.concurrent.CountDownLatch

class CountDownCoroutine(
    private val countDownLatch: CountDownLatch
) {
    suspend operator fun invoke(event: FlushEvent) {
        this.countDownLatch.countDown()
    }
}
