/*
 * Switches the main preview to the given player event. Only when the voice-over has completed does
 * it also reload the clip list with the current audio tracks.
 */
package app.editor.main

import app.video.edit.PlayerEvent
import app.video.edit.VideoEditAction

internal class SetPreviewTypeCoroutine(
    private val viewModel: VideoMainViewModel, private val previewType: PlayerEvent
) {

    suspend operator fun invoke() {
        viewModel.videoPreviewUtil.emitUiEvent(VideoEditAction.UpdateMainPreviewType(previewType))
        if (previewType == PlayerEvent.VoiceoverCompleted) viewModel.setClipList(viewModel.getAudioTracks())
    }
}
