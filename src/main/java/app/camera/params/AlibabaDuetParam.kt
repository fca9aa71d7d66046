package app.camera.params

import android.net.Uri

/** What the camera needs to record a duet beside a post. */
data class AlibabaDuetParam(
    val alibabaPath: String?,
    val originalAuthorId: String?,
    val originalAuthorName: String?,
    val originalAuthorHandle: String?,
    val originalPostId: String?,
    val originalPostAudioId: String?,
    val originalPostVideoUrl: String?,
    /** A duet resumed from a draft: its id, the video recorded so far (and for how long, ms), its caption and tag. */
    val draftId: Long? = null,
    val draftMediaUri: Uri? = null,
    val draftVideoTime: Long? = null,
    val draftText: String? = null,
    val tagToAdd: String? = null,
    val oldPrePostId: String? = null,
) {
    /** The drafts' names for the original post's fields. */
    constructor(
        alibabaPath: String?, userId: String?, userName: String?, handleName: String?, postId: String?, audioId: String?,
        downloadVideoUrl: String?, draftId: Long, draftMediaUri: Uri?, draftVideoTime: Long, draftText: String?,
        tagToAdd: String?, oldPrePostId: String?,
    ) : this(
        alibabaPath, originalAuthorId = userId, originalAuthorName = userName, originalAuthorHandle = handleName,
        originalPostId = postId, originalPostAudioId = audioId, originalPostVideoUrl = downloadVideoUrl, draftId = draftId,
        draftMediaUri = draftMediaUri, draftVideoTime = draftVideoTime, draftText = draftText, tagToAdd = tagToAdd, oldPrePostId = oldPrePostId,
    )
}
