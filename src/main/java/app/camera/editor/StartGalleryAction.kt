/*
 * Builds the gallery or editor intent from the activity's green-screen extra, stories mode and
 * compose input, then starts it for a result under the activity's request code.
 */
package app.camera.editor

import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity

/**
 * Action to start gallery when {@code closed} state is observed from {@link VideoEditorContainerViewModel}'s {@code actionFlow}.
 */
class StartGalleryAction(private val activity: VideoEditorContainerActivity) {

    suspend operator fun invoke() {
        val intent = activity.dependencyBridge.createEditorIntent(
            activity,
            activity.intent.getBooleanExtra("is_green_screen", false),
            activity.isStoriesMode().not(),
            activity.composeInput,
            activity.isStoriesMode(),
            sourceType = activity.composeInput?.videoSourceType,
            isFromCameraRecording = activity.composeInput?.isFromCamera ?: false
        )
        // When the bridge returns no intent, nothing is started and no result will arrive.
        if (intent != null) {
            activity.startActivityForResult(
                intent,
                activity.requestCode
            )
        }
    }
}
