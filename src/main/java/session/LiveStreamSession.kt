/*
 * Holds one process-wide session, created eagerly; the field is volatile, so a playback set on one
 * thread is seen by others.
 */
package session

/** What the app's live stream session holds while it runs: the playback in use. */
class LiveStreamSession private constructor() {
    @Volatile
    var currentPlayback: String? = null

    companion object {
        private val instance = LiveStreamSession()

        @JvmStatic
        fun getInstance(): LiveStreamSession = instance
    }
}
