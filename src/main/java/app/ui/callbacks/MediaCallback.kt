/*
 * Two navigation calls. The camera one takes both track and lens as nullable, so the camera can
 * open with neither, while the audio editor needs a track.
 */
package app.ui.callbacks

import app.media.model.AudioCategoriesModel
import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.SnapLens

/** A screen that opens the camera or the audio editor for a chosen track or lens. */
interface MediaCallback {
    fun navigateToAudioEditScreen(audioEntity: AudioEntity, referrer: String)
    fun navigateToCameraScreen(data: AudioCategoriesModel?, data2: SnapLens?, referrerStr: String)
}
