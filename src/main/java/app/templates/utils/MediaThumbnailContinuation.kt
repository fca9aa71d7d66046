/*
 * Gives a clip's thumbnail path: non-video clips reuse their own path, while videos get a frame
 * extracted into a new .jpg.
 */
package app.templates.utils

import app.mvtemplate.model.MediaClip

internal suspend fun MvUtils.mediaThumbnail(mediaItem: MediaClip): String {
    return if (mediaItem.type != "Video") {
        mediaItem.path
    } else {
        ffmpegCommand.extractFrame(
            mediaItem.path,
            0,
            createOutputFile(".jpg").absolutePath
        )
    }
}
