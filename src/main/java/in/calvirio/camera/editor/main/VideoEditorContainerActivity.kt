/*
 * Hosts the video editor and decides what it opens with. onCreate reads the intent's extras
 * (compose data, draft id and draft, media path, camera clips, a preview type or shared Uris),
 * builds the view model through a factory fed by the app component, and hands it the first action
 * once. After that, coroutines in lifecycleScope observe the view model's actions and the editor's
 * results. Results come back through the companion's static helpers, which read viewModel.gson and
 * composeInput from the activity passed in. onCreate sets viewModel, binding and the
 * intent-derived fields, so the helpers must only run after it.
 */
package `in`.calvirio.camera.editor.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.camera.editor.CheckAndSaveFileAction
import app.camera.editor.ObserveVideoCommunication
import app.camera.editor.ObserveViewStateAction
import app.compose.draft.PostDraft
import app.navigation.ActionSignal
import app.navigation.CameraSegment
import app.navigation.EditorEvent
import app.navigation.MediaSource
import app.navigation.NavigationAction
import app.video3.VideoContainer
import app.video3.VideoDraftParams
import app.video3.VideoPickerConfig
import com.google.gson.reflect.TypeToken
import component.AppComponent
import compose.ComposeData
import `in`.calvirio.camera.editor.main.databinding.ActivityVideoEditorContainerBinding
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.creation.ComposeActivity
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import kotlinx.coroutines.launch
import app.creation.drafts.ComposeDraftUtility
import java.io.File

/**
 * The video editor's container: it picks the media (gallery, camera clips, a draft or shared files),
 * hosts the editor screen, and takes its results to the composer or into a draft.
 */
class VideoEditorContainerActivity : AppCompatActivity() {
    lateinit var viewModel: VideoEditorContainerViewModel
    lateinit var dependencyBridge: EditorDependencyBridge
    val videoEditor = VideoEditor()
    val videoSaver = VideoSaver()
    var binding: ActivityVideoEditorContainerBinding? = null
    /**
     * The only request code whose result onActivityResult handles; results for other codes go to
     * super and are otherwise ignored.
     */
    val requestCode = REQUEST_GALLERY

    var sourceType: MediaSource = MediaSource.GALLERY
    var initialState: ActionSignal? = null
    var editorInput: EditorInput? = null
    var composeInput: ComposeData? = null
    /**
     * -1 stands for no draft; editorInput and navigateToCompose fall back to this value when no
     * draft id came with the media.
     */
    var draftId: Long = -1L
    var maxDuration: Long = DEFAULT_MAX_DURATION
    var referrer: String? = null

    /**
     * A Boolean property named isStoriesMode would get a JVM getter isStoriesMode(), which clashes
     * with the function below of the same signature, so the getter is renamed; both read the extra
     * on every call, defaulting to false.
     */
    @get:JvmName("storiesModeFlag")
    val isStoriesMode: Boolean get() = intent.getBooleanExtra(EXTRA_STORIES_MODE, false)

    fun isStoriesMode(): Boolean = isStoriesMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must be FullApplication and its generated component an AppComponent;
        // either cast throws otherwise.
        val component = (application as FullApplication).generatedComponent() as AppComponent
        dependencyBridge = EditorDependencyBridge(component.analyticsEventsUtilProvider.get(), component.gifRepository.get())
        // The factory runs only when no VideoEditorContainerViewModel exists yet for this
        // activity, so after a configuration change the retained instance, with its queued
        // actions, is reused.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoEditorContainerViewModel(
                applicationContext, component.authManagerProvider.get(), component.gifRepository.get(), dependencyBridge,
                EditorPrefs(component.globalPrefsProvider.get()), component.videoEditorCommunicationProvider.get(),
            ) as T
        })[VideoEditorContainerViewModel::class.java]
        binding = ActivityVideoEditorContainerBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val gson = viewModel.gson
        referrer = intent.getStringExtra(EXTRA_REFERRER)
        maxDuration = intent.getLongExtra(EXTRA_MAX_DURATION, DEFAULT_MAX_DURATION)
        composeInput = intent.getStringExtra(EXTRA_COMPOSE_DATA)?.let { gson.fromJson(it, ComposeData::class.java) }
        draftId = intent.getLongExtra(ComposeDraftUtility.EXTRA_DRAFT_ID, -1L)
        val draft = intent.getStringExtra(ComposeDraftUtility.EXTRA_DRAFT)?.let { gson.fromJson(it, PostDraft::class.java) }
        // An editor input exists only when a media path came with the intent; a draft id of -1
        // becomes null there, so later fallbacks go to draftId.
        editorInput = intent.getStringExtra(ComposeDraftUtility.EXTRA_MEDIA_PATH)?.let { EditorInput(draftId.takeIf { id -> id != -1L }, it, draft) }

        lifecycleScope.launch { ObserveViewStateAction(this@VideoEditorContainerActivity).invoke() }
        lifecycleScope.launch { ObserveVideoCommunication(this@VideoEditorContainerActivity).observe() }
        lifecycleScope.launch { viewModel.coachMarkVisible.collect { binding?.tvCoachMark?.isVisible = it } }
        // Only the first creation sends the start action; on recreation the retained view model
        // already holds it, and sending it again would open the editor twice.
        if (savedInstanceState == null) viewModel.start(editorInput, firstAction())
    }

    /** The camera's clips, a preview the composer asks for, or files shared with the app; null for the others. */
    private fun firstAction(): NavigationAction? {
        // Checked in this order, and the first match wins: camera clips, then a preview type, then
        // a share intent. Camera clips carry the compose data's audio Uri, when there is one, and
        // the audio name extra.
        intent.getStringExtra(EXTRA_CAMERA_SEGMENTS)?.let { json ->
            val segments: List<CameraSegment> = viewModel.gson.fromJson(json, object : TypeToken<List<CameraSegment>>() {}.type)
            return NavigationAction.StartEditorForCamera(segments, composeInput?.audioUri?.let(Uri::parse), intent.getStringExtra(EXTRA_AUDIO_NAME))
        }
        // valueOf needs the extra to be the exact name of an ActionSignal constant; any other text
        // throws IllegalArgumentException.
        intent.getStringExtra(EXTRA_PREVIEW_TYPE)?.let { return NavigationAction.OpenVideoEditorFromCompose(ActionSignal.valueOf(it)) }
        val shared = when (intent.action) {
            // A single share without a stream gives an empty list rather than null, so the editor
            // still starts, with no files.
            Intent.ACTION_SEND -> listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM).orEmpty()
            else -> return null
        }
        // Uris are passed on as strings; handleSelectedFiles later turns each one into a file of
        // the editor's own.
        return NavigationAction.StartEditorForExternal(shared.map { it.toString() })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != this.requestCode) return
        // The gallery returns its picks as one JSON string, which the view model parses into
        // paths.
        val items = data?.getStringExtra(GalleryActivity.EXTRA_GALLERY_ITEMS)
        // Nothing picked: the editor has nothing to edit and closes.
        if (resultCode != Activity.RESULT_OK || items == null) finish() else viewModel.dispatchAction(EditorEvent.VideosSelected(items))
    }

    /**
     * The edit is done: a story needs a login first ([EditorEvent.CheckUserLoggedIn]); a post goes to the
     * composer with its video, draft params and thumbnail.
     */
    fun navigateToCompose(
        videoUrl: String, hasVoiceover: Boolean, isStory: Boolean, fromDraft: Boolean, videoDraftParams: String?,
        thumbUrl: String?, text: String?, audioId: String?, audioTrimStartTime: Long,
    ) {
        // Stories wait for a login in the view model; the draft id sent is this activity's, -1
        // when there is none.
        if (isStory) {
            viewModel.dispatchAction(EditorEvent.CheckUserLoggedIn(videoUrl, draftId, hasVoiceover, audioId, audioTrimStartTime))
            return
        }
        // Fields the edit does not supply keep earlier values. A null audioId keeps the compose
        // data's, a null text takes the draft's text, and the draft id comes from the editor input
        // first. For example, with no editor input and no draft extra, draftId ends up as -1.
        composeInput = (composeInput ?: ComposeData()).copy(
            mediaPath = videoUrl, hasVoiceover = hasVoiceover, videoDraftParams = videoDraftParams, thumbUrl = thumbUrl,
            audioId = audioId ?: composeInput?.audioId, draftId = editorInput?.draftId ?: draftId, text = text ?: editorInput?.draft?.text,
            videoSourceType = sourceType.name,
        )
        openComposeActivity(this)
    }

    companion object {
        const val REQUEST_GALLERY = 4011
        const val DEFAULT_MAX_DURATION = 60_000L
        const val EXTRA_COMPOSE_DATA = "compose_data"
        const val EXTRA_CAMERA_SEGMENTS = "camera_segments"
        const val EXTRA_AUDIO_NAME = "audio_name"
        const val EXTRA_PREVIEW_TYPE = "preview_type"
        const val EXTRA_STORIES_MODE = "is_stories_mode"
        const val EXTRA_MAX_DURATION = "max_duration"
        const val EXTRA_REFERRER = "referrer"

        /** Opens the editor: on the gallery, or with [extras] (a draft, camera clips, compose data). */
        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            val intent = Intent(context, VideoEditorContainerActivity::class.java)
            extras?.let { intent.putExtras(it) }
            // On Android, starting an activity from a non-Activity context needs a new task, or
            // startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the composer with the edit's compose data. */
        @JvmStatic
        fun openComposeActivity(activity: VideoEditorContainerActivity) {
            // Falls back to an empty ComposeData when none has been built, so the composer always
            // receives a JSON object.
            ComposeActivity.start(activity, activity.viewModel.gson.toJson(activity.composeInput ?: ComposeData()), activity.isStoriesMode)
        }

        /** Opens the editor again, on a video made from the edit. */
        @JvmStatic
        fun open(
            activity: VideoEditorContainerActivity, videoUrl: String, videoDraftId: Long, hasVoiceover: Boolean, isStory: Boolean,
            audioId: String?, audioTrimStartTime: Long,
        ) {
            // The made video is passed as a single camera clip, so the new activity's firstAction
            // takes the camera branch and the editor opens on it.
            val segments = listOf(CameraSegment(videoUrl))
            // Unlike navigateToCompose, audioId here replaces the earlier value even when it is
            // null.
            val compose = (activity.composeInput ?: ComposeData()).copy(audioId = audioId, hasVoiceover = hasVoiceover, draftId = videoDraftId)
            start(activity, Bundle().apply {
                putString(EXTRA_CAMERA_SEGMENTS, activity.viewModel.gson.toJson(segments))
                putString(EXTRA_COMPOSE_DATA, activity.viewModel.gson.toJson(compose))
                putBoolean(EXTRA_STORIES_MODE, isStory)
                putLong(ComposeDraftUtility.EXTRA_DRAFT_ID, videoDraftId)
            })
        }

        /** Opens the composer's preview of a finished story (once the user is logged in). */
        @JvmStatic
        fun openPreview(
            activity: VideoEditorContainerActivity, videoUrl: String, videoDraftId: Long, hasVoiceover: Boolean, isStory: Boolean,
            audioId: String? = null, audioTrimStartTime: Long = 0L,
        ) {
            // The story flag is passed as given, not read from this activity's intent.
            val compose = (activity.composeInput ?: ComposeData()).copy(mediaPath = videoUrl, draftId = videoDraftId, hasVoiceover = hasVoiceover, audioId = audioId)
            ComposeActivity.start(activity, activity.viewModel.gson.toJson(compose), isStory)
        }

        /** What the editor screen opens with; clips whose file is gone are left out. */
        @JvmStatic
        fun runPreprocessing(
            activity: VideoEditorContainerActivity, videoContainerList: List<VideoContainer>, musicUri: Uri? = null, overlay: String,
            shouldConvertImageToVideo: Boolean = false, audioName: String? = null, videoDraftParams: VideoDraftParams? = null,
        ): VideoPickerConfig = VideoPickerConfig(
            audioUri = musicUri,
            audioTitle = audioName,
            videoContainers = videoContainerList.filter { it.videoPath.startsWith("content:") || File(Uri.parse(it.videoPath).path ?: it.videoPath).exists() },
            overlay = overlay,
            videoDraftParams = videoDraftParams,
            shouldConvertImageToVideo = shouldConvertImageToVideo,
        )

        /** Files shared with the app: each is made a file of the editor's own, then edited. */
        @JvmStatic
        fun handleSelectedFiles(activity: VideoEditorContainerActivity, inputFiles: List<String>, referrer: String?) {
            // Launched in the activity's lifecycleScope, so the handling stops if the activity is
            // destroyed first.
            activity.lifecycleScope.launch {
                // Files are handled one after another in list order, and each result is awaited
                // before the next one starts.
                val files = inputFiles.map { CheckAndSaveFileAction(it, activity.viewModel).invoke() }
                // With no input at all, the editor is dismissed rather than opened empty.
                activity.viewModel.actionChannel.send(if (files.isEmpty()) NavigationAction.Dismissed else NavigationAction.StartEditor(files))
            }
        }
    }
}
