/*
 * Divides the progress by 100 as a float, so 50 becomes 0.5; with no volume listener set, the
 * change is dropped.
 */
package listeners

import sharechat.videoeditor.audio_management.volume.VolumeControlFragment

/** The BackgroundMusic seek bar's change: its progress, 0..100, goes to the playback controls as 0..1. */
class BackgroundMusicListener(private val fragment: VolumeControlFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        fragment.volumeListener?.onBackgroundMusicVolumeChanged(progress / 100f)
    }
}
