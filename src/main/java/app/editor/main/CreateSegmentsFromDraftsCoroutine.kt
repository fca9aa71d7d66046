/*
 * Restores a saved draft's timeline, but only when the draft has at least one segment. The draft
 * becomes the timeline's model, its segments are trimmed to the idle timeout, Completed is posted
 * and the preview prepared. The exported flag is then read back from the timeline model's
 * areSegmentsSorted, with false when no model is set. The draft's first music entry, if any, is
 * added as a clip.
 */
package app.editor.main

import app.editor.action.EditorAction2
import app.video3.VideoEditingDetailsModel

internal class CreateSegmentsFromDraftsCoroutine(
    private val draftData: VideoEditingDetailsModel,
    private val viewModel: VideoMainViewModel
) {

    suspend operator fun invoke(me: StoreScope) {

        draftData.videoSegments?.takeIf { it.isNotEmpty() }?.let { segments ->
            viewModel.timelineState.editingDetailsModel = draftData
            draftData.maxTimeForVideo = viewModel.videoPreviewUtil.idleTimeoutMs
            viewModel.videoSegmentUtils.limitSegmentsToDuration(
                idleTimeoutMs = viewModel.videoPreviewUtil.idleTimeoutMs,
                segments
            )

            CoroutineLauncher.postSideEffect(me, EditorAction2.Completed)
            viewModel.preparePreview(segments, true)
            viewModel.exported = viewModel.timelineState.editingDetailsModel?.areSegmentsSorted ?: false

            draftData.musicList?.let { musicList ->
                musicList.firstOrNull()?.let { viewModel.addClip(it) }
            }
        }
    }
}
