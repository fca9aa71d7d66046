package compose

/**
 * What the composer opens with (passed as JSON): the video and its audio, where it was made (camera or
 * gallery), its thumbnail, the draft it continues, the editor's draft params and a scheduled post's id and time.
 */
data class ComposeData(
    val mediaPath: String? = null,
    val audioUri: String? = null,
    val audioId: String? = null,
    val videoSourceType: String? = null,
    val isFromCamera: Boolean? = null,
    val thumbUrl: String? = null,
    val draftId: Long = -1L,
    val hasVoiceover: Boolean = false,
    val videoDraftParams: String? = null,
    val text: String? = null,
    /** A scheduled post being edited, and the time it goes out (ms). */
    val contentId: String? = null,
    val scheduleTime: Long = 0L,
)
