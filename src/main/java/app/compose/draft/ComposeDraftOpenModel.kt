package app.compose.draft

import android.net.Uri
import app.media.model.AudioCategoriesModel

/** A saved draft as the drafts list shows it: its row id and the draft. */
data class ComposeVideoDraft(val id: Long, val composeDraft: PostDraft)

/**
 * A draft ready to open: its id, media and length (ms); a camera draft ([startCamera]) goes back to
 * the camera, to the duet camera when it has a [duetPath], with its audio.
 */
data class ComposeDraftOpenModel(
    val draftId: Long,
    val composeDraft: PostDraft,
    val mediaUri: Uri,
    val duration: Long,
    val startCamera: Boolean,
    val duetPath: String?,
    val audioCategoriesModel: AudioCategoriesModel?,
)
