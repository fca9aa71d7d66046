/*
 * Routes each event from the video editor's event flow to an action on the hosting editor
 * activity. Cancel and thumbnail updates reopen the compose screen, Discard finishes the activity,
 * and a draft save is forwarded to the view model. Completed editing navigates onward to compose,
 * and a generated video opens a new editor container. A fresh handler is built for each event, and
 * the only state it shares is the activity it was given.
 */
package app.camera.editor

import android.app.Activity
import app.navigation.ActionSignal
import app.navigation.EditorEvent
import app.navigation.MediaSource
import app.navigation.SaveEvent
import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ObserveVideoCommunication(
    val activity: VideoEditorContainerActivity
) {
    /**
     * Suspends for as long as eventFlow keeps emitting. Events are handled one at a time inside
     * onEach, so a slow handle call delays the next event, and the argument-less collect() only
     * drives the flow.
     */
    suspend fun observe() {
        activity.videoEditor.eventFlow
            .onEach { VideoCommunicationHandler(activity).handle(it) }
            .collect()
    }

    class VideoCommunicationHandler(
        val activity: VideoEditorContainerActivity
    ) {
        suspend fun handle(
            value: SaveEvent
        ) {
            when (value) {
                SaveEvent.Cancel -> {
                    // The close_mark event is logged only when the activity started in the Pause
                    // state; in any other state the compose screen is reopened without logging.
                    when (activity.initialState) {
                        ActionSignal.Pause -> {
                            activity.viewModel.apply {
                                dependencyBridge.logEvent("close_mark", composeRepository.sessionId)
                            }
                        }
                        else -> Unit
                    }
                    VideoEditorContainerActivity.openComposeActivity(activity)
                }
                is SaveEvent.Discard -> {
                    activity.apply {
                        // Start is dispatched to the view model before the result is set and the
                        // activity finishes.
                        viewModel.dispatchAction(EditorEvent.Start)

                        // Only a CAMERA source reports RESULT_OK to the caller; for every other
                        // source, finish() runs without setting a result here.
                        when (sourceType) {
                            MediaSource.CAMERA -> {
                                setResult(Activity.RESULT_OK)
                            }
                            else -> Unit
                        }

                        finish()
                    }
                }

                is SaveEvent.UpdateThumbPosition -> {
                    activity.viewModel.apply {
                        // Logs, then opens compose, and only after that forwards the new thumbnail
                        // position and URL, so the view model gets them once compose has been
                        // requested.
                        dependencyBridge.logEvent("tick_mark", composeRepository.sessionId)
                    }
                    VideoEditorContainerActivity.openComposeActivity(activity)
                    activity.viewModel.dispatchAction(EditorEvent.UpdateComposeThumb(value.composeThumbPosition, value.composeThumbUrl))
                }
                is SaveEvent.SaveToDraft -> {
                    activity.apply {
                        // Prefers the draft id carried by editorInput and falls back to the
                        // activity's own draftId; with editorInput null, the activity's draftId is
                        // the one saved.
                        val draftId = editorInput?.draftId ?: draftId
                        viewModel.dispatchAction(EditorEvent.SaveDraft(
                            draftId,
                            sourceType,
                            value.videoDraftParams,
                            editorInput,
                            composeInput,
                            maxDuration,
                            referrer
                        ))
                    }
                }
                is SaveEvent.VideoEditingComplete -> {
                    activity.apply {
                        // Forwards the activity's stories-mode flag with the event's video,
                        // voiceover, draft, thumbnail and audio data; the fourth and seventh
                        // arguments are fixed as false and null.
                        navigateToCompose(
                            value.videoUrl,
                            value.hasVoiceover,
                            isStoriesMode,
                            false,
                            value.videoDraftParamsString,
                            value.thumbUrl,
                            null,
                            value.audioId,
                            value.audioTrimStartTime
                        )
                    }
                }
                is SaveEvent.VideoGeneratedEvent -> {
                    // Starts another editor container for the generated video and its draft id,
                    // passing a fixed false alongside the voiceover and audio trim values.
                    VideoEditorContainerActivity.open(
                        activity,
                        value.videoUrl,
                        value.videoDraftId,
                        value.hasVoiceover,
                        false,
                        value.audioId,
                        value.audioTrimStartTime
                    )
                }
            }
        }
    }
}
