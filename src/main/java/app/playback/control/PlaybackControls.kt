/*
 * Callbacks the volume sheet invokes on the player, one for each audio track, with a level from 0
 * to 1.
 */
package app.playback.control

/** The editor screen that plays the video; the volume sheet tells it each new level, 0..1. */
interface PlaybackControls {
    fun onOriginalSoundVolumeChanged(volume: Float)
    fun onBackgroundMusicVolumeChanged(volume: Float)
    fun onVoiceOverVolumeChanged(volume: Float)
}
