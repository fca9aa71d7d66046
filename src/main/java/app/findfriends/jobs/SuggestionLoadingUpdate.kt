/*
 * A state reducer: it turns pagination on for the suggestions state and returns every other state
 * unchanged.
 */
package app.findfriends.jobs

import findfriends.FindFriendsUiState

/** Marks the shown suggestions as loading their next page. */
object SuggestionLoadingUpdate : (FindFriendsUiState) -> FindFriendsUiState {
    override fun invoke(ui: FindFriendsUiState): FindFriendsUiState =
        if (ui is FindFriendsUiState.ShowSuggestions) ui.copy(isPaginating = true) else ui
}
