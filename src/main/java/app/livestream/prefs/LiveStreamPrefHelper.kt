/*
 * Reads and writes live-stream prefs in one AppDataStore store named by STORE. Free time is shared
 * by all users, while the ads day is stored under a separate key for each user id.
 */
package app.livestream.prefs

import datastore.AppDataStore
import javax.inject.Inject

/** The viewer's free live-stream time (ms) and the day of the month it was last given, per user. */
class LiveStreamPrefHelper @Inject constructor(private val store: AppDataStore) {
    /**
     * A missing or null value reads as 0.
     */
    suspend fun getFreeTime(): Long = store.readValue(STORE, "free_time", 0L) ?: 0L

    suspend fun saveFreeTime(time: Long) = store.storeValue(STORE, "free_time", time)

    /**
     * -1 means no day was stored for this user.
     */
    suspend fun getAdsShownDate(userId: String): Int = store.readValue(STORE, "ads_day_$userId", -1) ?: -1

    suspend fun saveAdsShownDate(userId: String, day: Int) = store.storeValue(STORE, "ads_day_$userId", day)

    suspend fun updateSyncedUserId(userId: String) = store.storeValue(STORE, "synced_user", userId)

    private companion object {
        const val STORE = "live_stream_prefs"
    }
}
