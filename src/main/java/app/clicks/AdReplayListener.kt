/*
 * Two callbacks that a replayed ad reports: skipped, or closed.
 */
package app.clicks

interface AdReplayListener {
    fun onAdSkipped()
    fun onAdClosed()
}
