package app.media.model

import sharechat.library.cvo.AudioEntity

/** The audio a post or draft is made with, as the camera's audio picker takes it. */
data class AudioCategoriesModel(val audioEntity: AudioEntity? = null)
