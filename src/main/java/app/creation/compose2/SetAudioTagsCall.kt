/*
 * Runs the audio-tag use case on the IO dispatcher with the current draft and adds each model it
 * hands back to the draft's captionTagsList.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

suspend fun ComposeViewModel.setAudioTags() {
    val setAudioTagsUseCase = setAudioTagsUseCase
        val draft = draft
        withContext(DispatcherProvider.get().io) {
            setAudioTagsUseCase.setAudioTagsCoroutine(draft) { modal ->
                this@setAudioTags.draft.captionTagsList.add(modal)
            }
        }
}
