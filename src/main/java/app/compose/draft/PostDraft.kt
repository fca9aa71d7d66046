package app.compose.draft

import app.schedulepost.LiveScheduleWidgetParams

/** A post being composed, as drafts keep it (stored as JSON); -1 is a draft not saved yet. */
open class PostDraft {
    var draftId: Long = -1L
    var prePostId: String? = null
    var text: String? = null
    /** The notification that follows the upload; -1 until one is given. */
    var noteId: Int = -1
    /** The scheduled post this draft edits, and the time (ms) it is to go out. */
    var contentId: String? = null
    var scheduleTime: Long = 0L
    var liveScheduleWidgetParams: LiveScheduleWidgetParams? = null
    /** The tags shown under the caption (the audio's among them). */
    var captionTagsList: MutableList<String> = mutableListOf()
    var audioId: String? = null
}
