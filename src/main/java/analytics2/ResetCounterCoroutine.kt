/*
 * Calls flushAll with null and true on the scheduler's IO dispatcher.
 */
package analytics2

import kotlinx.coroutines.withContext

internal suspend fun EventStorage.resetCounterAndFlush() = withContext(schedulerProvider
    .io()) {
    flushAll(null, true)
}
