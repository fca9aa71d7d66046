/*
 * Fills in the draft's noteId when it still equals -1, fetching the next id from the use case on
 * the IO dispatcher.
 */
package app.creation.compose2

import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.intent

fun ComposeViewModel.checkForNotificationId() {
    intent {
    if (draft.noteId == -1)
            draft.noteId = withContext(DispatcherProvider.get().io) {
                getNextNotificationIdUseCase.nextNotificationId()
            }
    }
}
