/*
 * Whenever connectivity changes, forces a flush of all stored events on the IO scheduler.
 */
package analytics2

import kotlinx.coroutines.withContext

internal suspend fun EventStorage.onConnectivityChanged(isConnected: Boolean) {
    withContext(schedulerProvider.io()) {
        flushAll(force = true)
    }
}
