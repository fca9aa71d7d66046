/*
 * Copies a template clip's fields one for one into the MediaData the engine takes; the clip's
 * mediaType becomes type.
 */
package mapper

import app.mvtemplate.model.MediaClip

/** The media of a slot as the MV engine takes it. */
data class MediaData(val path: String, val type: String, val rotation: Int, val startTime: Double, val endTime: Double, val speed: Double)

object MediaDataMapper {
    fun toMediaData(clip: MediaClip): MediaData =
        MediaData(clip.path, clip.mediaType, clip.rotation, clip.startTime, clip.endTime, clip.speed)
}
