/*
 * Wires the edit screen's buttons once, then collects the screen's events until its scope is
 * cancelled. Save and delete run the repository call in a new coroutine, and each success emits an
 * event that the final collect turns into goBack. Both save and delete go through the same listId
 * taken from the fragment.
 */
package app.favourites

import editliststate.EditListEvent
import editliststate.EditListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import moj.feature.favourites.R
import moj.feature.favourites.ui.editlist.EditListFragment

/**
 * The screen's actions: back, save (a list keeps a name) and delete. A saved or deleted list
 * closes the screen.
 */
class SetupSecondaryListsLambda(
    completion: Continuation<*>?,
    private val fragment: EditListFragment,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a binding or a listId, no listener is set and nothing is collected.
        val binding = fragment.binding ?: return
        val viewModel = fragment.viewModel
        val listId = fragment.listId ?: return
        val events = viewModel.events as MutableSharedFlow<EditListEvent>
        binding.backButton.setOnClickListener { fragment.goBack() }
        binding.saveButton.setOnClickListener {
            // Save does nothing until the state is Loaded. The edited copy keeps every other field
            // of the loaded list.
            val loaded = viewModel.uiState.value as? EditListState.Loaded ?: return@setOnClickListener
            // Trimming means a name of only spaces counts as empty, shows the error and saves
            // nothing.
            val name = binding.etListName.text.toString().trim()
            if (name.isEmpty()) {
                binding.etListName.error = fragment.getString(R.string.edit_list_name_empty)
                return@setOnClickListener
            }
            // A thumbnail picked on this screen replaces the list's own, for example when the
            // picker set selectedThumbnail.
            val edited = loaded.list.copy(
                name = name,
                description = binding.descriptionTv.text.toString().trim(),
                isPrivate = binding.privacyToggle.isChecked,
                thumbnailUrl = viewModel.selectedThumbnail?.thumbnailUrl ?: loaded.list.thumbnailUrl,
            )
            scope.launch {
                // When updateList reports false, nothing is tracked or emitted and the screen
                // stays open.
                if (viewModel.repository.updateList(edited)) {
                    viewModel.analyticsManager.trackListEdited(listId, "save")
                    events.emit(EditListEvent.Saved)
                }
            }
        }
        binding.deleteTv.setOnClickListener {
            scope.launch {
                // Delete tracks the action and emits Deleted as soon as deleteList returns.
                viewModel.repository.deleteList(listId)
                viewModel.analyticsManager.trackListEdited(listId, "delete")
                events.emit(EditListEvent.Deleted)
            }
        }
        // Any event, Saved or Deleted, closes the screen.
        events.collect { fragment.goBack() }
    }
}
