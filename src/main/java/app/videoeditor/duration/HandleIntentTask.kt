/*
 * Forwards one duration screen action to the preview helper: Idle calls markIdle and Ready calls
 * markReady, and nothing is sent back to the store.
 */
package app.videoeditor.duration

import durationmodel.VideoDurationAction

class HandleIntentTask internal constructor(
    private val action: VideoDurationAction,
    private val viewModel: VideoDurationViewModel
) {

    suspend fun execute() {
        when(action) {
            VideoDurationAction.Idle -> {
                viewModel.previewUtil.markIdle()
            }
            VideoDurationAction.Ready -> {
                viewModel.previewUtil.markReady()
            }
        }
    }
}
