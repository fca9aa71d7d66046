/*
 * A singleton holding the chosen default playback in one volatile field, so a value set on one
 * thread is seen by readers on other threads.
 */
package app.livestream.usecase2

import playback.LiveImage
import javax.inject.Inject
import javax.inject.Singleton

/** The playback the user chose to watch live streams with; none until chosen. */
@Singleton
class LiveDefaultPlaybackTypeUseCase @Inject constructor() {
    data class DefaultPlayback(val playback: LiveImage)

    @Volatile
    var defaultPlayback: DefaultPlayback? = null

    fun getDefaultPlaybackType(): DefaultPlayback? = defaultPlayback
}
