/*
 * Logs both flags, waits one second, then copies the first-frame flag into the sync flag.
 */
package app.livestream.miniplayer

import androidx.compose.runtime.MutableState
import app.util2.AppLogger
import kotlinx.coroutines.delay

class SyncFlagUpdater(
    private val syncRequired: MutableState<Boolean>,
    private val firstFrameRendered: MutableState<Boolean>,
) {
    suspend fun execute() {
        AppLogger.log(
            "yt-debug",
            "isVideoSyncRequiredForAudience ${syncRequired.value} isFristFrameRendered ${firstFrameRendered.value}",
        )
        delay(1_000)
        // Read after the wait, so it holds the flag's value one second after the log.
        syncRequired.value = firstFrameRendered.value
    }
}
