/*
 * The contract between playback screens and exit-ad logic. Callers report progress in
 * milliseconds, ad starts and ad errors per placement, and then await a suspend check of whether
 * that placement may show an ad.
 */
package ads.repository

import ads.model.AdActionCallback
import ads.model.AdPlacement

/** Hears of the user's activity and shown ads per exit placement, and says whether an exit ad may show. */
interface AdPlaybackListener {
    fun release()
    fun onAdError(placement: AdPlacement, stats: AdActionCallback)
    fun updateProgress(placement: AdPlacement, progressMillis: Long)
    fun onAdStarted(placement: AdPlacement)
    suspend fun isAdEligibleForPlacement(placement: AdPlacement): Boolean
}
