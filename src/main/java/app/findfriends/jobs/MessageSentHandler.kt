/*
 * Applies the outcome of a DM send for one user. On success, that user is removed from the shown
 * suggestions list. On failure, the suggestion item is updated and a sending-failed toast effect
 * is emitted. messageId holds the user id that is compared against each suggestion's userId.
 */
package app.findfriends.jobs

import app.mvi.StoreScope
import app.mvi.reduce
import app.mvi.sendEffect
import findfriends.FindFriendsEffect
import findfriends.FindFriendsState
import findfriends.FindFriendsUiState
import moj.core.ui.R
import moj.feature.findfriends.FindFriendsVM
import app.findfriends2.FriendActionType

class MessageSentHandler(
    private val messageId: String,
    private val vm: FindFriendsVM,
    private val success: Boolean,
) {
    suspend operator fun invoke(state: StoreScope<FindFriendsState>) {
        if (success) {
            val uiState = state.state<FindFriendsState>().uiState
            if (uiState is FindFriendsUiState.ShowSuggestions) {
                // Every suggestion whose userId matches is dropped; if none matches, the list is
                // reduced unchanged.
                val filtered = uiState.suggestionsList.filter {
                    it.userId != messageId
                }
                state.reduce {
                    this.state.copy(uiState = uiState.copy(suggestionsList = filtered))
                }
            }
        } else {
            vm.updateSuggestionItem(id = messageId, type = FriendActionType.DM_SENT)
            state.sendEffect(
                effect = FindFriendsEffect.ShowToast(
                    messageRes = R.string.sending_failed,
                ),
            )
        }
    }
}
