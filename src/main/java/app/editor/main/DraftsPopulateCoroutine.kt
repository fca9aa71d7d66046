/*
 * Replays the non-timeline parts of a draft into the editor: text overlays, voice-overs, stickers,
 * filter and canvas aspect, each only when the draft holds it. Text models are copied one by one
 * on the main dispatcher into the view model's list. Voice-overs and stickers go through
 * handleEvent, and the filter is emitted on the preview's filter flow. The aspect properties
 * become the text style and trigger a canvas update.
 */
package app.editor.main

import app.editor.action.EditorAction
import app.editor3.FilterAction
import app.editor3.StickerEvent
import app.textoverlay.TextModel
import app.video.edit.VideoEditAction
import app.video3.VideoEditingDetailsModel
import app.voiceover.VoiceOverAction
import kotlinx.coroutines.withContext

internal class DraftsPopulateCoroutine(
    private val draftData: VideoEditingDetailsModel,
    private val viewModel: VideoMainViewModel
) {

    suspend operator fun invoke(handler: StoreScope) {

        draftData.textList?.let { textList ->
            CoroutineLauncher.launch(viewModel, true, TextModelsUpdateCoroutine(textList, viewModel))
            // The list is emptied first, so restoring a draft replaces any text already present
            // rather than appending to it.
            viewModel.textModelList.clear()
            textList.forEach { item ->
                viewModel.dispatchers.main.let { resource ->
                    withContext(resource) {
                        DraftItemCoroutine(viewModel, item).invoke()
                    }
                }
            }
        }
        draftData.voiceOvers?.let { voiceOvers ->
            if (voiceOvers.isNotEmpty()) {
                viewModel.handleEvent(EditorAction.VoiceOverActions(VoiceOverAction.VoiceOverList(voiceOvers.toList())))
            }
        }
        // Each sticker sends its own StickerAdded event, in draft order.
        draftData.stickers?.forEach {
            viewModel.handleEvent(EditorAction.UpdateStickerPreview(StickerEvent.StickerAdded(it)))
        }
        draftData.filter?.let {
            viewModel.videoPreviewUtil.filterFlow.emit(FilterAction.FilterSelected(it))
        }
        draftData.videoAspectProperties?.let {
            viewModel.textStyle = it
            viewModel.videoPreviewUtil.emitUiEvent(VideoEditAction.UpdateCanvas(it))
        }
    }

    /**
     * Adds a copy made by copyTextModel, not the draft's own instance, to the shared text list,
     * and returns the list's add result.
     */
    private class DraftItemCoroutine(
        private val viewModel: VideoMainViewModel,
        private val item: TextModel
    ) {

        suspend operator fun invoke(): Boolean = viewModel.textModelList.add(
            viewModel.copyTextModel(item)
        )
    }
}
