/*
 * Holds a draft as a mutable bean that Gson turns into JSON for the compose table. draftId of -1
 * marks a draft not stored yet; toComposeEntity then gives it a time-based id. The class is open,
 * so drafts can be extended.
 */
package app.compose.draft

import app.schedulepost.LiveScheduleWidgetParams

/** A post being composed, as drafts keep it (stored as JSON); -1 is a draft not saved yet. */
open class PostDraft {
    /**
     * -1 stays until the draft is first stored.
     */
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
    /** The recorded or picked video, and how long it runs (ms). */
    var mediaUri: android.net.Uri? = null
    var videoDuration: Long = 0L
    /** Set when the video editor saved it; a camera draft keeps its video details (ratio) as JSON. */
    var isFromVideoEditor: Boolean = false
    /**
     * This property has no backing field, so Gson stores only isFromVideoEditor. The JvmName
     * annotations let Java call fromVideoEditor() and fromVideoEditor(boolean).
     */
    var fromVideoEditor: Boolean
        @JvmName("fromVideoEditor") get() = isFromVideoEditor
        /**
         * The setter writes through to isFromVideoEditor, so the two names always agree.
         */
        @JvmName("fromVideoEditor") set(value) {
            isFromVideoEditor = value
        }
    /** The video editor's draft: its edit (the editor's draft params, JSON), length (s), the day it was saved, and the media it copied. */
    var veDraftedString: String? = null
    var postDuration: Long = 0L
    var creationDate: String? = null
    var filesToBeDeleted: List<String>? = null
    var cameraDraftVideoDetails: String? = null
    var tagToAdd: String? = null
    /** A duet draft: the original post's author, audio and video, the original video's local path and the stitched one. */
    var authorIdOfDuet: String? = null
    var authorNameOfDuet: String? = null
    var authorHandleOfDuet: String? = null
    var postIdOfDuet: String? = null
    var downloadVideoUrlOfDuet: String? = null
    var duetPath: String? = null
    var stitchedVideoPathOfDuet: String? = null
}
