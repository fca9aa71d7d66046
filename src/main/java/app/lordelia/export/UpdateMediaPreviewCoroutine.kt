/*
 * Pushes the selected media into every template slot on the engine, then posts effects that report
 * whether all slots are filled and that carry the list. It sends the open-details event once while
 * isExporting is false, then sets the flag. It dismisses unless keepOpen is set.
 */
package app.lordelia.export

import app.template.TemplateEvent
import app.mvtemplate.model.Effect
import mapper.MediaDataMapper

internal class UpdateMediaPreviewCoroutine(
    private val viewModel: MojTemplatesViewModel,
    private val startTimeMillis: Long,
    private val keepOpen: Boolean,
) {

    suspend fun run(scope: StoreScope) {
        var selectedCount = 0
        for (clip in viewModel.mediaList) {
            if (clip.isSelected) selectedCount++
        }

        // Every slot gets a selected media, starting over at the first one when they run out.
        var count = 0
        // Example: 5 slots with 2 selected take sources 0, 1, 0, 1, 0. With none selected, every
        // slot copies slot 0.
        viewModel.mediaList.forEachIndexed { index, clip ->
            if (count >= selectedCount) count = 0
            // The copy keeps the slot's own fields, such as componentId, and the list entry itself
            // is never replaced.
            val migrated = clip.copy(
                mediaType = viewModel.mediaList[count].mediaType,
                path = viewModel.mediaList[count].path,
                rotation = viewModel.mediaList[count].rotation,
            )

            val id = migrated.componentId
            val payload = MediaDataMapper.toMediaData(migrated)

            val engine = viewModel.getMvEngine()
            // If the engine is missing or not initialized, the slot is skipped, but count still
            // advances.
            if (engine?.checkEngineInitialized() == true) {
                viewModel.getMvEngine()
                    ?.updateComponentMediaByIndex(id, index, payload)
            }

            count++
        }

        // This is true only when every slot is selected.
        val isFull = viewModel.mediaList.size == selectedCount
        CoroutineLauncher.postEffect(scope, Effect.UpdateMediaSelectionState(isFull = isFull))
        CoroutineLauncher.postEffect(scope, Effect.PopulateMediaList(viewModel.mediaList))

        if (!viewModel.isExporting) {
            // When no template is selected, an empty referrer is used.
            val refId = viewModel.selectedTemplate?.templateId.orEmpty()
            viewModel.sendUiEvent(
                TemplateEvent.EditOpenDetails(
                    referrer = refId,
                    numSegments = selectedCount,
                    timeTaken = System.currentTimeMillis() - startTimeMillis,
                ),
            )
            viewModel.isExporting = true
        }

        // With keepOpen set, the screen stays open after the update.
        if (!keepOpen) {
            CoroutineLauncher.postEffect(scope, Effect.Dismiss)
        }
    }
}
