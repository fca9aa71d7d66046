/*
 * Defines, as sealed hierarchies, the messages that pass between the video editor screen, its
 * container and the container's view model, so a when over each can cover every case without an
 * else branch. NavigationAction goes from the view model to the container, EditorEvent from the
 * container to the view model, and SaveEvent from the editor screen to its container. Object
 * entries carry no data, while data classes carry paths, draft ids and audio details.
 */
package app.navigation

import app.model.LoginNavigationData
import app.video3.VideoDraftParams
import compose.ComposeData
import `in`.calvirio.camera.editor.main.EditorInput
import java.io.File

/** Where the editor's videos came from. */
enum class MediaSource { GALLERY, CAMERA, DRAFT, EXTERNAL }

/** How the composer sends the user back to the editor's preview: after music, a voice-over, or skipping it. */
enum class ActionSignal { Resume, Pause, Skip }

/** A clip recorded with the camera and the speed it was recorded at. */
data class CameraSegment(val videoPath: String, val playbackSpeed: Double = 1.0)

/** What the editor container does next, as its view model tells it. */
sealed class NavigationAction {
    data class StartEditor(val videoFiles: List<File>) : NavigationAction()
    object Closed : NavigationAction()
    /**
     * The audio Uri and name are nullable, so a camera start may carry no audio at all.
     */
    data class StartEditorForCamera(val videoSegments: List<CameraSegment>, val audioUri: android.net.Uri?, val audioName: String?) : NavigationAction()
    data class StartEditorFromDraft(val mediaPath: String, val videoDraftParams: VideoDraftParams?) : NavigationAction()
    data class StartEditorForExternal(val videoFiles: List<String>) : NavigationAction()
    object Finished : NavigationAction()
    object Cancelled : NavigationAction()
    object Dismissed : NavigationAction()
    data class ShowLogin(val loginNavigationData: LoginNavigationData) : NavigationAction()
    data class OpenVideoEditorFromCompose(val previewType: ActionSignal) : NavigationAction()
    /**
     * Has the same five fields, in the same order, as CheckUserLoggedIn and VideoGeneratedEvent,
     * so values can be carried between them field by field.
     */
    data class StoryLogin(
        val videoUrl: String, val videoDraftId: Long, val hasVoiceover: Boolean, val audioId: String?, val audioTrimStartTime: Long,
    ) : NavigationAction()
    data class ConvertedVideoFilePathFromImage(val videoFilePath: String) : NavigationAction()
}

/** What the editor container's view model is asked to do. */
sealed class EditorEvent {
    /**
     * Bundles everything a draft save needs; editorInput and composeInput are nullable, so a draft
     * may lack either one.
     */
    data class SaveDraft(
        val draftId: Long, val sourceType: MediaSource, val videoDraftParams: VideoDraftParams, val editorInput: EditorInput?,
        val composeInput: ComposeData?, val maxDuration: Long, val referrer: String?,
    ) : EditorEvent()
    data class CheckUserLoggedIn(
        val videoUrl: String, val videoDraftId: Long, val hasVoiceover: Boolean, val audioId: String?, val audioTrimStartTime: Long,
    ) : EditorEvent()
    object Start : EditorEvent()
    object Stop : EditorEvent()
    object Load : EditorEvent()
    data class UpdateComposeThumb(val position: Long, val thumbUrl: String) : EditorEvent()
    data class ConvertImageToVideo(val imagePath: String) : EditorEvent()
    /** The gallery's picked items, as the JSON list of their paths. */
    data class VideosSelected(val items: String) : EditorEvent()
}

/** What the video editor screen tells its container. */
sealed class SaveEvent {
    object Cancel : SaveEvent()
    object Discard : SaveEvent()
    /**
     * Mirrors EditorEvent.UpdateComposeThumb: the same position and URL under different names.
     */
    data class UpdateThumbPosition(val composeThumbPosition: Long, val composeThumbUrl: String) : SaveEvent()
    data class SaveToDraft(val videoDraftParams: VideoDraftParams) : SaveEvent()
    /**
     * Carries the draft parameters as a nullable string, unlike SaveToDraft, which carries the
     * VideoDraftParams object itself.
     */
    data class VideoEditingComplete(
        val videoUrl: String, val hasVoiceover: Boolean, val videoDraftParamsString: String?, val thumbUrl: String?,
        val audioId: String?, val audioTrimStartTime: Long,
    ) : SaveEvent()
    data class VideoGeneratedEvent(
        val videoUrl: String, val videoDraftId: Long, val hasVoiceover: Boolean, val audioId: String?, val audioTrimStartTime: Long,
    ) : SaveEvent()
}
