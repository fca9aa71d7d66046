package app.camera.params

/** What the camera needs to record a duet beside a post. */
data class AlibabaDuetParam(
    val alibabaPath: String?,
    val originalAuthorId: String?,
    val originalAuthorName: String?,
    val originalAuthorHandle: String?,
    val originalPostId: String?,
    val originalPostAudioId: String?,
    val originalPostVideoUrl: String?,
)
