/*
 * Sealed action types for the editor: EditorAction values reach VideoMainViewModel.handleEvent,
 * and EditorAction2 values travel on that view model's side-effect channel.
 */
package app.editor.action

import app.editor3.StickerEvent
import app.voiceover.VoiceOverAction

/** What the editor's tools ask its main view model to do. */
sealed class EditorAction {
    data class VoiceOverActions(val action: VoiceOverAction) : EditorAction()
    data class UpdateStickerPreview(val event: StickerEvent) : EditorAction()
}

/** Whether the edit's clips are ready: Started (again) or Completed. */
sealed class EditorAction2 {
    object Started : EditorAction2()
    object Completed : EditorAction2()
}
