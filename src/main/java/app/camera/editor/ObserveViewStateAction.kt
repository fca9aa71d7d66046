/*
 * Turns each navigation action emitted by the activity's view model into UI work: hiding the
 * progress bar, building an editor config and starting the video editor, sending editor events
 * back to the view model, opening login or preview screens, or finishing the activity. invoke
 * suspends for as long as the flow is collected, and every action gets its own short-lived
 * handler. Control therefore runs from the view model's actionFlow through ViewStateHandler.handle
 * and then either out to the activity's helpers (videoSaver, dependencyBridge, companion
 * functions) or back into viewModel.dispatchAction.
 */
package app.camera.editor

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.core.invisible
import app.navigation.ActionSignal
import app.navigation.EditorEvent
import app.navigation.NavigationAction
import app.util2.FileUtils
import app.util7.showToastResId
import app.video.edit.PlayerEvent
import app.video3.VideoContainer
import app.video3.VideoPickerConfig
import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity
import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File

/**
 * Observes the navigation actions of the [VideoEditorContainerViewModel] that belongs to the
 * given [VideoEditorContainerActivity] and reacts to each of them.
 *
 * The handled actions are:
 * - StartEditor: starts the editor for gallery files, or asks for an image to be converted first in stories mode.
 * - Closed: dispatches the selected gallery items from the intent or opens the gallery.
 * - StartEditorForCamera: starts the editor for segments recorded with the camera.
 * - StartEditorFromDraft: starts the editor for a draft.
 * - StartEditorForExternal: handles files shared from outside.
 * - Finished: dispatches stop and finishes the activity.
 * - Cancelled: dispatches start.
 * - ShowLogin: opens the login.
 * - OpenVideoEditorFromCompose: opens the matching preview.
 * - Dismissed: shows a toast and finishes the activity.
 * - StoryLogin: opens the preview.
 * - ConvertedVideoFilePathFromImage: starts the editor for the converted file.
 *
 * @constructor Creates a new ObserveViewStateAction with the given VideoEditorContainerActivity instance.
 */
class ObserveViewStateAction(
    private val activity: VideoEditorContainerActivity
) {
    /**
     * Collects the actionFlow of the view model of the activity and handles every action.
     *
     * @see VideoEditorContainerActivity#observeViewState()
     * @see VideoEditorContainerViewModel#actionFlow
     */
    suspend operator fun invoke() {
        // handle is awaited inside the collector, so actions are processed one at a time in
        // emission order, and a slow branch delays the next action.
        activity.viewModel.actionFlow.collect { state ->
            ViewStateHandler(activity, state).handle()
        }
    }

    /**
     * Pairs one action with the activity and keeps no other state, so it can be thrown away once
     * handle returns.
     */
    private class ViewStateHandler(
        private val activity: VideoEditorContainerActivity,
        private val state: NavigationAction
    ) {
        suspend fun handle() {
            // Runs before the when, so the progress bar is hidden for every action, including
            // those that fall to the empty else branch.
            activity.binding?.progressBar?.invisible()
            when (state) {
                is NavigationAction.StartEditor -> {
                    // A missing or empty audioUri gives a null musicUri, so the editor starts
                    // without music; for example "" fails takeIf and yields null.
                    val musicUri = activity.composeInput?.audioUri?.takeIf { it.isNotEmpty() }
                        ?.let { Uri.parse(it) }
                    // In stories mode an image is first converted to a video
                    if (activity.isStoriesMode() && state.videoFiles.isNotEmpty()) {
                        // Only the first selected file is checked, using a file URI built from its
                        // path string.
                        val mimeType = FileUtils.getMimeType(
                            activity,
                            Uri.fromFile(File(state.videoFiles[0].toString()))
                        )
                        // A null (unknown) mime type falls through to the normal launch;
                        // "image/jpeg" is converted, while "video/mp4" is launched as is.
                        if (mimeType != null && mimeType.startsWith("image")) {
                            activity.viewModel.dispatchAction(
                                EditorEvent.ConvertImageToVideo(state.videoFiles[0].toString())
                            )
                            // Returning here skips both launchEditor and the Load event for this
                            // action.
                            return
                        }
                    }
                    launchEditor(
                        VideoEditorContainerActivity.runPreprocessing(
                            activity,
                            videoContainerList = state.videoFiles.map {
                                // Gallery clips always get speed 1.0, while camera segments keep
                                // their recorded playback speed.
                                VideoContainer(it.path, 1.0)
                            },
                            musicUri = musicUri,
                            overlay = "gallery",
                            shouldConvertImageToVideo = activity.isStoriesMode()
                        )
                    )
                }
                is NavigationAction.Closed -> {
                    // Set before any dispatch or gallery launch, so code that later reads
                    // sourceType sees the gallery source.
                    activity.sourceType = ActionViewSource.GALLERY
                    val displayDescription =
                        activity.intent.getStringExtra("GALLERY_ITEMS_EXTRA")
                    // Items passed in the intent are dispatched as a selection instead of
                    // reopening the gallery; otherwise the gallery starts in a new coroutine tied
                    // to the activity's lifecycle, which does not hold up the collector.
                    if (displayDescription != null) activity.viewModel.dispatchAction(
                        EditorEvent.VideosSelected(
                            displayDescription
                        )
                    )
                    else activity.lifecycleScope.launch {
                        StartGalleryAction(activity).invoke()
                    }
                }
                is NavigationAction.StartEditorForCamera -> {
                    activity.sourceType = ActionViewSource.CAMERA
                    launchEditor(
                        VideoEditorContainerActivity.runPreprocessing(
                            activity,
                            videoContainerList = state.videoSegments.map {
                                // Each recorded segment keeps its own path and speed, and the
                                // recorded audio name is passed along with the audio URI.
                                VideoContainer(
                                    videoPath = it.videoPath,
                                    speed = it.playbackSpeed
                                )
                            },
                            musicUri = state.audioUri,
                            overlay = "camera",
                            shouldConvertImageToVideo = activity.isStoriesMode(),
                            audioName = state.audioName
                        )
                    )
                }
                is NavigationAction.StartEditorFromDraft -> {
                    // A draft becomes a single container with no music URI, and its saved params
                    // go to preprocessing.
                    activity.sourceType = ActionViewSource.DRAFT
                    launchEditor(
                        VideoEditorContainerActivity.runPreprocessing(
                            activity,
                            videoContainerList = arrayListOf(VideoContainer(videoPath = state.mediaPath)),
                            overlay = "draft",
                            videoDraftParams = state.videoDraftParams
                        )
                    )
                }
                is NavigationAction.StartEditorForExternal -> {
                    // External files go through handleSelectedFiles instead of launchEditor, so no
                    // Load event is dispatched from here.
                    activity.sourceType = ActionViewSource.EXTERNAL
                    VideoEditorContainerActivity.handleSelectedFiles(
                        activity,
                        inputFiles = state.videoFiles,
                        referrer = activity.referrer
                    )
                }
                is NavigationAction.Finished -> {
                    // Stop is dispatched before finish so the view model is told before the
                    // activity goes away.
                    activity.viewModel.dispatchAction(EditorEvent.Stop)
                    activity.finish()
                }
                // Matched by equality, not type, since Cancelled is a single object; it restarts
                // the flow with Start.
                NavigationAction.Cancelled -> {
                    activity.viewModel.dispatchAction(EditorEvent.Start)
                }
                is NavigationAction.ShowLogin -> {
                    activity.dependencyBridge.openLogin(
                        activity,
                        state.loginNavigationData
                    )
                }
                is NavigationAction.OpenVideoEditorFromCompose -> {
                    // Stored before the switch, so initialState is updated even for signals that
                    // launch no preview.
                    activity.initialState = state.previewType
                    when (state.previewType) {
                        // Each of the three signals maps to one player event for the preview; any
                        // other signal opens nothing.
                        ActionSignal.Resume -> activity.videoSaver.launchPreview(
                            activity,
                            PlayerEvent.MusicCompleted
                        )
                        ActionSignal.Pause -> activity.videoSaver.launchPreview(
                            activity,
                            PlayerEvent.VoiceoverCompleted
                        )
                        ActionSignal.Skip -> activity.videoSaver.launchPreview(
                            activity,
                            PlayerEvent.VoiceoverPrepared
                        )
                        else -> {}
                    }
                }
                // The user sees the not-allowed toast and the activity closes right away.
                NavigationAction.Dismissed -> {
                    showToastResId(R.string.video_editor_action_not_allowed, activity)
                    activity.finish()
                }
                is NavigationAction.StoryLogin -> {
                    // Passes the story's video URL, draft id, voiceover flag and audio trim start
                    // so the preview reopens in that state.
                    VideoEditorContainerActivity.openPreview(
                        activity,
                        state.videoUrl,
                        state.videoDraftId,
                        state.hasVoiceover,
                        true,
                        audioId = state.audioId,
                        audioTrimStartTime = state.audioTrimStartTime
                    )
                }
                is NavigationAction.ConvertedVideoFilePathFromImage -> {
                    // Built like a gallery launch, but startVideoEditor is called directly rather
                    // than through launchEditor, so Load is not dispatched for the converted file.
                    val config = VideoEditorContainerActivity.runPreprocessing(
                        activity,
                        videoContainerList = listOf(VideoContainer(state.videoFilePath)),
                        overlay = "gallery",
                        shouldConvertImageToVideo = activity.isStoriesMode()
                    )
                    activity.videoSaver.startVideoEditor(
                        context = activity,
                        config = config,
                        videoEditor = activity.videoEditor
                    )
                }
                else -> {}
            }
        }

        /**
         * Shared by the gallery, camera and draft branches; Load is dispatched only after
         * startVideoEditor returns.
         */
        private suspend fun launchEditor(config: VideoPickerConfig) {
            activity.videoSaver.startVideoEditor(
                context = activity,
                config = config,
                videoEditor = activity.videoEditor
            )
            activity.viewModel.dispatchAction(EditorEvent.Load)
        }
    }
}
