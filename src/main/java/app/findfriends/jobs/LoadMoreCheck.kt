/*
 * Appends the next page of suggestions when the last item's index is reached. Only the
 * ShowSuggestions state is handled: vm.loadSuggestions is called with the stored offset, and the
 * result is reduced into the list.
 */
package app.findfriends.jobs

import app.mvi.StoreScope
import app.mvi.reduce
import findfriends.FindFriendsState
import findfriends.FindFriendsUiState
import moj.feature.findfriends.FindFriendsVM

class LoadMoreCheck(
    private val index: Int,
    private val vm: FindFriendsVM,
) {
    suspend operator fun invoke(store: StoreScope<FindFriendsState>) {
        val state: FindFriendsState = store.state()
        val ui: FindFriendsUiState = state.uiState
        when (ui) {
            is FindFriendsUiState.ShowSuggestions -> {
                // With 10 items, only index 9 passes this check. Lists that have reached the end
                // or are already paginating also return early.
                if (index < ui.suggestionsList.size - 1 || ui.isEndReached || ui.isPaginating) {
                    return
                }

                val (data, offset) = vm.loadSuggestions(ui.offset)
                store.reduce {
                    this.state.copy(
                        uiState = ui.copy(
                            suggestionsList = ui.suggestionsList + data,
                            offset = offset,
                            isPaginating = false,
                            isEndReached = offset == null,
                        ),
                    )
                }
            }

            else -> return
        }
    }
}
