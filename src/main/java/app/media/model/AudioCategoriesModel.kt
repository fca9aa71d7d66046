/*
 * mediaUri lies outside the constructor, so equals, hashCode and copy ignore it.
 */
package app.media.model

import sharechat.library.cvo.AudioEntity

/** The audio a post or draft is made with, as the camera's audio picker takes it; [mediaUri] is where its file is. */
data class AudioCategoriesModel(val audioEntity: AudioEntity? = null) {
    var mediaUri: String? = null
}
