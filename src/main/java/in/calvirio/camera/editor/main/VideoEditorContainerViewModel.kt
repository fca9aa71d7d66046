/*
 * Turns the container's events into navigation actions on one unbounded channel, which the
 * container reads as actionFlow. dispatchAction runs each event in its own viewModelScope
 * coroutine. Saves and story checks go through whenLoggedIn, which either runs them at once or
 * parks them in loginJob until the next login state arrives. The compose repository's finish
 * events close the container from init, and restoreDraft and updateLanguage back the draft saves
 * and media copies.
 */
package `in`.calvirio.camera.editor.main

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.editor.CheckUserLoggedInAction
import app.camera.editor.CleanEditorAction
import app.camera.editor.loginStateContinuation
import app.camera.editor.saveDraftContinuation
import app.camera.editor.storeCoachMarkContinuation
import app.camera.editor.updateThumbContinuation
import app.communication.VideoEditorCommunicationUtil
import app.compose.draft.PostDraft
import app.compose.model.FinishComposeTuple
import app.creation.drafts.ComposeDraftUtility
import app.model.LoginNavigationData
import app.navigation.EditorEvent
import app.navigation.NavigationAction
import app.storage.DiskUtils
import app.video3.VideoDraftParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.calvirio.sharechat.creation.service.ComposeRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.core.auth.AuthManager
import moj.core.auth.model.LoginState
import mvengine.FfmpegCommand
import scheduler.SchedulerProvider
import java.io.File

/**
 * The video editor container's view model: what the container does next ([actionFlow]), the login a
 * draft save or a story waits for, and the drafts it saves.
 */
class VideoEditorContainerViewModel(
    val context: Context,
    val authManager: AuthManager,
    val composeRepository: ComposeRepository,
    val dependencyBridge: EditorDependencyBridge,
    val prefs: EditorPrefs,
    val videoEditorCommunicationUtil: VideoEditorCommunicationUtil,
    val schedulerProvider: SchedulerProvider = SchedulerProvider(),
) : ViewModel() {
    /**
     * The drafts' own Gson, so JSON made here and in the container is read the same way drafts are
     * stored.
     */
    val gson: Gson = ComposeDraftUtility.DRAFT_GSON
    val editorHelper = VideoEditorHelper(context)
    /**
     * Unlimited capacity means send never suspends and trySend succeeds while the channel is open.
     * Actions sent before anyone collects wait in the buffer, and receiveAsFlow hands each one to
     * a single collector only.
     */
    val actionChannel = Channel<NavigationAction>(Channel.UNLIMITED)
    val actionFlow: Flow<NavigationAction> = actionChannel.receiveAsFlow()

    /** The wait for a login that a save or a story asked for; cleared once it is answered. */
    var loginJob: Job? = null

    /** Shown once, on the editor's first load. */
    val coachMarkVisible = MutableStateFlow(false)

    init {
        // A saved draft (or a sent post) ends the creation: the container closes.
        viewModelScope.launch {
            composeRepository.events.filterIsInstance<FinishComposeTuple>().collect {
                // Finish events with isFinished false are ignored.
                if (it.isFinished) actionChannel.send(NavigationAction.Finished)
            }
        }
    }

    /** What the container opens with: a draft, the camera's clips, shared files, or else the gallery. */
    fun start(input: EditorInput?, action: NavigationAction?) {
        // A given action wins. Otherwise a draft path opens the draft, with its veDraftedString
        // parsed into VideoDraftParams when present. With neither, the container gets Closed.
        val first = action ?: input?.mediaPath?.let { path ->
            NavigationAction.StartEditorFromDraft(path, input.draft?.veDraftedString?.let { gson.fromJson(it, VideoDraftParams::class.java) })
        } ?: NavigationAction.Closed
        actionChannel.trySend(first)
    }

    fun dispatchAction(event: EditorEvent) {
        // Every event gets its own coroutine, so a slow event such as an image conversion does not
        // hold back later ones, and completions may arrive out of order.
        viewModelScope.launch {
            when (event) {
                is EditorEvent.SaveDraft, is EditorEvent.CheckUserLoggedIn -> whenLoggedIn(event)
                EditorEvent.Start -> CleanEditorAction(this@VideoEditorContainerViewModel).invoke()
                EditorEvent.Stop -> {
                    // Stopping drops any wait for a login, so a pending save or story never runs
                    // once the editor has stopped.
                    loginJob?.cancel()
                    loginJob = null
                }
                EditorEvent.Load -> if (!prefs.isEditorCoachMarkShown()) {
                    coachMarkVisible.value = true
                    storeCoachMarkContinuation(this@VideoEditorContainerViewModel)
                }
                is EditorEvent.UpdateComposeThumb -> updateThumbContinuation(this@VideoEditorContainerViewModel, event.position, event.thumbUrl)
                is EditorEvent.ConvertImageToVideo -> {
                    // The file is named with the current time in milliseconds, so each conversion
                    // writes a new file in the editor folder.
                    val output = File(DiskUtils.getVideoEditorFilesDirectory(context), "story_${System.currentTimeMillis()}.mp4").path
                    val video = withContext(schedulerProvider.io()) { FfmpegCommand(context).imageToVideo(event.imagePath, output) }
                    // A null result from the conversion dismisses instead of opening a video.
                    actionChannel.send(video?.let { NavigationAction.ConvertedVideoFilePathFromImage(it) } ?: NavigationAction.Dismissed)
                }
                is EditorEvent.VideosSelected -> {
                    // items is a JSON array of path strings; a JSON null yields an empty list, and
                    // an empty list finishes the container.
                    val paths: List<String> = gson.fromJson(event.items, object : TypeToken<List<String>>() {}.type) ?: emptyList()
                    actionChannel.send(if (paths.isEmpty()) NavigationAction.Finished else NavigationAction.StartEditor(paths.map { File(it) }))
                }
            }
        }
    }

    /** Runs [event] for a verified user; else asks for the login and runs it with the next login state. */
    private suspend fun whenLoggedIn(event: EditorEvent) {
        // Only one event waits for a login at a time: a new request cancels the previous wait.
        loginJob?.cancel()
        if (CheckUserLoggedInAction(viewModelScope, this).invoke()) {
            loginStateContinuation(this, event, LoginState.Verified)
            return
        }
        actionChannel.send(NavigationAction.ShowLogin(LoginNavigationData("video_editor")))
        loginJob = viewModelScope.launch {
            // drop(1) skips the first value the listener emits on collection, so the answer is the
            // next state after the login screen was requested, whether verified or not.
            loginStateContinuation(this@VideoEditorContainerViewModel, event, authManager.loginStateListener.drop(1).first())
        }
    }

    /** Saves the edit into [draft] (the saved draft [draftId], or a new one). */
    suspend fun restoreDraft(draft: PostDraft, draftId: Long, videoDraftParams: VideoDraftParams) =
        saveDraftContinuation(draft, videoDraftParams, this, false, if (draftId != -1L) draftId else System.currentTimeMillis())

    /** Copies a media (a content Uri or a file) into the editor's own folder, where drafts keep it; the copy. */
    suspend fun updateLanguage(pathOrUri: String): File = withContext(schedulerProvider.io()) {
        val parsed = Uri.parse(pathOrUri)
        // A bare path has no scheme, so it is wrapped as a file Uri; the content resolver then
        // opens files and content Uris alike.
        val uri = if (parsed.scheme == null) Uri.fromFile(File(pathOrUri)) else parsed
        // The decoded last segment may still contain slashes, so only the part after the last one
        // is kept; for "/sdcard/DCIM/a.mp4" the name is "a.mp4".
        val name = (uri.lastPathSegment ?: "media").substringAfterLast('/')
        // The nanoTime prefix keeps two copies with the same name from overwriting each other.
        val copy = File(DiskUtils.getVideoEditorFilesDirectory(context), "${System.nanoTime()}_$name")
        // A resolver that returns no stream makes this throw; both streams are closed whether the
        // copy ends or fails.
        context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        copy
    }
}
