/*
 * A coroutine body that fetches one list by listId from the view model's repository and, when the
 * list is found, publishes it as Loaded on uiState. The cast requires uiState to really be a
 * MutableStateFlow, or the call throws.
 */
package app.favourites

import editliststate.EditListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import moj.feature.favourites.ui.editlist.EditListViewModel

/** Loads the list being edited into the screen's state; a list the backend doesn't hold leaves it at Initial. */
class GetListLambda(
    completion: Continuation<*>?,
    private val viewModel: EditListViewModel,
    private val listId: String,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val list = viewModel.repository.getList(listId) ?: return
        (viewModel.uiState as MutableStateFlow<EditListState>).value = EditListState.Loaded(list)
    }
}
