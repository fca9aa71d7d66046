/*
 * Collects the edit screen's state for as long as its coroutine runs, because a StateFlow's
 * collect never finishes on its own, and redraws the form on each new state. It works beside
 * SetupSecondaryListsLambda, whose save handler reads the same state, fields and
 * selectedThumbnail.
 */
package app.favourites

import editliststate.EditListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import moj.feature.favourites.ui.editlist.EditListFragment

/**
 * Shows the loaded list on the screen: its name, description, privacy and thumbnail (a thumbnail
 * picked here wins). Saving is possible only once the list is loaded.
 */
class SetupFavouriteListsLambda(
    completion: Continuation<*>?,
    private val fragment: EditListFragment,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        (viewModel.uiState as StateFlow<EditListState>).collect { state ->
            val binding = fragment.binding ?: return@collect
            // A missing binding skips that state without ending the collection; otherwise save
            // stays off until a Loaded state arrives.
            binding.saveButton.isEnabled = state is EditListState.Loaded
            if (state is EditListState.Loaded) {
                // Every Loaded emission rewrites the fields, so text the user typed is replaced if
                // a new state is emitted.
                binding.etListName.setText(state.list.name)
                binding.descriptionTv.setText(state.list.description)
                binding.privacyToggle.isChecked = state.list.isPrivate
                fragment.loadThumbnail(viewModel.selectedThumbnail?.thumbnailUrl ?: state.list.thumbnailUrl)
            }
        }
    }
}
