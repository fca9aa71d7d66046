package app.camera.params

import android.net.Uri
import app.media.model.AudioCategoriesModel

/** Opening the camera with a picked media [path]; [openGallery] goes back to the gallery when it closes. */
data class CameraNavigateParam(
    val path: String = "",
    val openGallery: Boolean = false,
    /** Resuming a camera draft: where it was opened from, its id, audio, post id, time recorded (ms) and ratio (JSON). */
    val referrer: String? = null,
    val draftId: Long? = null,
    val audioCategory: AudioCategoriesModel? = null,
    val prePostId: String? = null,
    val draftVideoTime: Long? = null,
    val ratioObjStr: String? = null,
) {
    constructor(
        referrerString: String, draftId: Long, audioCategory: AudioCategoriesModel?, prePostId: String?, path: Uri,
        draftVideoTime: Long, ratioObjStr: String?,
    ) : this(
        path = path.path.orEmpty(), referrer = referrerString, draftId = draftId, audioCategory = audioCategory,
        prePostId = prePostId, draftVideoTime = draftVideoTime, ratioObjStr = ratioObjStr,
    )
}
