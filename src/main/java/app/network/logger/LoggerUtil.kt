package app.network.logger

import android.text.format.DateUtils
import app.prefs.LogoutHandler
import kotlinx.coroutines.CoroutineScope
import moj.core.auth.AuthManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoggerUtil @Inject constructor(
    internal val authManager: AuthManager,
    internal val logWriter: LogWriter,
    private val applicationScope: CoroutineScope,
    private val logLevel: Int,
    private val dataStore: LogoutHandler
) {

    // Maximum number of log shares allowed per day
    internal val shareLimit = 5

    /**
     * Checking also uses up a share, so call this only when a share will actually happen.
     */
    suspend fun logSharingAllowed(): Boolean {
        val today = dataStore.run {
            // A missing value reads as 0, which is not today, so the first call starts a new day.
            appDataStore.readValue("in.calvirio.k_factor", KEY_LOG_SHARE_TIME, 0L) ?: 0L
        }
        if (!DateUtils.isToday(today)) {
            // Here share time is not today. So its a new day and share count can be reset
            dataStore.run {
                // Only the first share of a day is timestamped; later shares keep this time.
                appDataStore.storeValue("in.calvirio.k_factor", KEY_LOG_SHARE_TIME, System.currentTimeMillis())
            }
        } else {
            val shareCount = dataStore.run {
                appDataStore.readValue("in.calvirio.k_factor", KEY_LOG_SHARE_COUNT, 0) ?: 0
            }
            // Day one stores 1, so counts 1 to 4 pass and the sixth call returns false.
            if (shareCount < shareLimit) {
                // Share count would be increased as the new result is shared
                dataStore.run {
                    appDataStore.storeValue("in.calvirio.k_factor", KEY_LOG_SHARE_COUNT, shareCount + 1)
                }
            } else {
                return false
            }
            return true
        }
        //If the time is reset, then its a new day
        dataStore.run {
            // Set to 1 because this call is itself the day's first share.
            appDataStore.storeValue("in.calvirio.k_factor", KEY_LOG_SHARE_COUNT, 1)
        }
        return true
    }

    companion object {
        const val KEY_LOG_SHARE_TIME = "KEY_LOG_SHARE_TIME"
        const val KEY_LOG_SHARE_COUNT = "KEY_LOG_SHARE_COUNT"
    }
}
