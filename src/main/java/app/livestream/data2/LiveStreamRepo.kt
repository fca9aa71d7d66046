/*
 * Reads and writes the rewarded-ad settings as separate keys in one AppDataStore namespace,
 * rebuilding the config objects on read.
 */
package app.livestream.data2

import app.live.config.LiveRewardedAdRequestConfig
import app.live.config.LiveStreamRewardedAdsConfig
import datastore.AppDataStore
import javax.inject.Inject

/** The live-stream settings the app was given (by the config service), kept in the "live_config" store. */
class LiveStreamRepo @Inject constructor(private val store: AppDataStore) {
    /**
     * Only the ad unit id is stored, so the rebuilt request always has a null placement; a missing
     * key gives null.
     */
    suspend fun fetchAdRequestConfig(): LiveRewardedAdRequestConfig? =
        store.readValue<String?>(STORE, "rewarded_ad_unit", null)?.let { LiveRewardedAdRequestConfig(it) }

    suspend fun fetchRewardedAdsConfig(): LiveStreamRewardedAdsConfig? {
        // The free time gates the rest: without it the whole config is null, even if the other
        // keys exist.
        val free = store.readValue<Long?>(STORE, "rewarded_free_time", null) ?: return null
        return LiveStreamRewardedAdsConfig(free, store.readValue<Long?>(STORE, "rewarded_request_time", null), store.readValue<String?>(STORE, "rewarded_reset", null))
    }

    suspend fun saveRewardedAdsConfig(config: LiveStreamRewardedAdsConfig, adUnitId: String?) {
        // Null fields are skipped rather than cleared, so an earlier stored value survives; e.g.
        // saving a null requestAdTime keeps the old one.
        config.freeAvailableTime?.let { store.storeValue(STORE, "rewarded_free_time", it) }
        config.requestAdTime?.let { store.storeValue(STORE, "rewarded_request_time", it) }
        config.resetSessionType?.let { store.storeValue(STORE, "rewarded_reset", it) }
        adUnitId?.let { store.storeValue(STORE, "rewarded_ad_unit", it) }
    }

    private companion object {
        const val STORE = "live_config"
    }
}
