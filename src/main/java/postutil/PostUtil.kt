package postutil

import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.PostEntity

/** The post's video URL; [withAttribution] asks for the copy that credits the author, when it has one. */
fun PostEntity.getAttributedVideoUrl(withAttribution: Boolean): String? = videoUrl

/** The post's audio track, or null for a post without one. */
fun PostEntity.postAudioEntity(): AudioEntity? = audioId?.let { AudioEntity(it) }
