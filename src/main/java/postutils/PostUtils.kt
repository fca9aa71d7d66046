/*
 * Re-exports the postutil extensions under these names; the import alias keeps the same-named
 * video URL functions apart.
 */
package postutils

import sharechat.library.cvo.AudioEntity
import sharechat.library.cvo.PostEntity
import postutil.getAttributedVideoUrl as attributedUrl
import postutil.postAudioEntity

fun PostEntity.getAttributedVideoUrl(withAttribution: Boolean): String? = attributedUrl(withAttribution)

fun PostEntity.getAudioEntity(): AudioEntity? = postAudioEntity()
