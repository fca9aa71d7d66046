/*
 * Gathers what the video editor container needs around its fragment. VideoSaver stores the picker
 * config and then swaps the editor fragment into editor_container, and later asks that same
 * fragment for a preview. The editor's save events travel on a shared flow, working files live in
 * the FFmpeg cache, the coach-mark flag in the data store, and the bridge reaches analytics,
 * login, the gallery and the draft table. launchPreview does nothing until startVideoEditor has
 * put a VideoEditorFragment in the container.
 */
package `in`.calvirio.camera.editor.main

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.analytics2.AnalyticsEventsUtil
import app.compose.draft.PostDraft
import app.model.LoginNavigationData
import app.navigation.MediaSource
import app.navigation.SaveEvent
import app.video.edit.PlayerEvent
import app.video3.VideoPickerConfig
import compose.ComposeData
import datastore.AppDataStore
import imageutils.DiskUtil
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import `in`.calvirio.sharechat.creation.service.ComposeRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation2.NavigationUtils
import sharechat.library.cvo.ComposeEntity

/** The draft the editor was opened with: its id, its media and the draft itself. */
data class EditorInput(val draftId: Long?, val mediaPath: String?, val draft: PostDraft?)

/** The video editor screen's side of the container: the save events it sends. */
class VideoEditor {
    /**
     * With no replay, events emitted while nobody collects are dropped, and up to 16 can wait in
     * the buffer for a slow collector without suspending the sender.
     */
    val eventFlow = MutableSharedFlow<SaveEvent>(extraBufferCapacity = 16)
}

/** Opens the video editor screen in the container, and its preview after the composer. */
class VideoSaver {
    /** What the editor screen opens with. */
    var config: VideoPickerConfig? = null
        /**
         * Only startVideoEditor sets it, so it stays null until the editor has been started once.
         */
        private set

    /**
     * context must be a FragmentActivity, and any other Context throws ClassCastException at the
     * cast.
     */
    fun startVideoEditor(context: Context, config: VideoPickerConfig, videoEditor: VideoEditor) {
        // Set before the synchronous commit, so the config is already in place while the
        // fragment's lifecycle runs inside commitNow.
        this.config = config
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.editor_container, VideoEditorFragment())
            .commitNowAllowingStateLoss()
    }

    /** Shows the editor's preview after the composer's music or voice-over step. */
    fun launchPreview(activity: FragmentActivity, previewType: PlayerEvent) {
        (activity.supportFragmentManager.findFragmentById(R.id.editor_container) as? VideoEditorFragment)?.showPreview(previewType)
    }
}

/** The editor's working files: what the engine prepared for the edit (drafts keep theirs elsewhere). */
class VideoEditorHelper(private val context: Context) {
    fun clean() {
        // Deletes the folder's contents but keeps the folder, and a null from listFiles skips the
        // loop; because getFfmpegCacheDir recreates the folder, this works even when it was
        // missing.
        DiskUtil.getFfmpegCacheDir(context).listFiles()?.forEach { it.deleteRecursively() }
    }
}

/** The editor's kept settings. */
class EditorPrefs(private val store: AppDataStore) {
    /**
     * A null read falls back to false, so the coach mark counts as unseen until true is stored.
     */
    suspend fun isEditorCoachMarkShown(): Boolean = store.readValue(STORE, COACH_MARK, false) ?: false

    /**
     * Writes under the same store and key that isEditorCoachMarkShown reads.
     */
    suspend fun storeIsEditorCoachMarkShown(shown: Boolean) = store.storeValue(STORE, COACH_MARK, shown)

    private companion object {
        // These names are stored on the device, so renaming either loses the flags saved before.
        const val STORE = "video_editor"
        const val COACH_MARK = "editor_coach_mark_shown"
    }
}

/** What the editor container reaches outside itself: analytics, login, the gallery and the drafts table. */
class EditorDependencyBridge(
    private val analyticsEventsUtil: AnalyticsEventsUtil,
    private val composeRepository: ComposeRepository,
) {
    /**
     * Sends the elapsed time and the screen as properties of one draft_load_time event.
     */
    fun logDraftLoadTime(elapsedMs: Long, screen: String) =
        analyticsEventsUtil.track("draft_load_time", mapOf("timeMs" to elapsedMs, "screen" to screen))

    /**
     * Every action shares the video_editor_action event name, told apart by its action property,
     * and a null sessionId is sent as it is.
     */
    fun logEvent(name: String, sessionId: String?) = analyticsEventsUtil.track("video_editor_action", mapOf("action" to name, "sessionId" to sessionId))

    /**
     * Goes through the activity's own fragment manager, so it must be called while that activity
     * is alive.
     */
    fun openLogin(activity: FragmentActivity, data: LoginNavigationData) =
        NavigationUtils().launchNewLoginScreen(activity.supportFragmentManager, data, false)

    /** The gallery to pick the editor's media in (videos unless [videosOnly] is false); null when it can't open. */
    fun createEditorIntent(
        context: Context, isGreenScreen: Boolean, videosOnly: Boolean, composeInput: ComposeData?, isStoriesMode: Boolean,
        sourceType: String?, isFromCameraRecording: Boolean,
    ): Intent? = Intent(context, GalleryActivity::class.java)
        .putExtra(GalleryActivity.EXTRA_PATH, composeInput?.mediaPath)
        .putExtra(GalleryActivity.EXTRA_FOR_RESULT, true)
        .putExtra("is_green_screen", isGreenScreen)
        .putExtra("videos_only", videosOnly)
        .putExtra("is_stories_mode", isStoriesMode)
        .putExtra("source_type", sourceType ?: MediaSource.GALLERY.name)
        .putExtra("is_from_camera_recording", isFromCameraRecording)
        .takeIf { it.resolveActivity(context.packageManager) != null }

    suspend fun saveComposeEntity(entity: ComposeEntity, draftId: Long) {
        // Inserts through the app database's draft DAO, so the caller waits for the DAO call to
        // return.
        composeRepository.appDatabase.getComposeDraftDao().insert(entity)
    }
}
