package app.model

import sharechat.library.cvo.AudioEntity

/** What a feed's camera button carries to the camera: its text, the tag to post under, the audio and lens, and from where. */
data class CameraCtaContainer(
    val ctaText: String?,
    val tagName: String?,
    val audioEntity: AudioEntity?,
    val lensId: String?,
    val tagId: String?,
    val source: String?,
)
