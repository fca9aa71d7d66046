/*
 * Declares suspend reads of a sale countdown's remaining time and of whether to show it.
 */
package ads.repository

/** The sale countdown: the time left until the sale starts, and whether to show the timer. */
interface AdSessionStore {
    suspend fun getRemainingSaleStartTime(): Long
    suspend fun shouldStartSaleCountdownTimer(): Boolean
}
