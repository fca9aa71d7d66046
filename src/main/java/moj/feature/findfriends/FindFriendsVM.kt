/*
 * Holds the find-friends state in a StoreContainer scoped to viewModelScope and changes it only
 * through intent blocks. onAction maps each FindFriendsAction to a job (UserLoginCheck,
 * SuggestionsFetcher, LoadMoreCheck, DmClickHandler) or to a direct reduce or sendEffect. Those
 * jobs call back into loadSuggestions, updateSuggestionListState and updateSuggestionItem, so list
 * edits always go through the same reduce on uiState.
 */
package moj.feature.findfriends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.findfriends.jobs.DmClickHandler
import app.findfriends.jobs.LoadMoreCheck
import app.findfriends.jobs.SuggestionsFetcher
import app.findfriends.jobs.UserLoginCheck
import app.findfriends2.ChatMessagesInteractor
import app.findfriends2.FindFriendsAnalytics
import app.findfriends2.FriendActionType
import app.findfriends2.SuggestionsRepository
import app.model.Referrer
import app.mvi.intent
import app.mvi.reduce
import app.mvi.sendEffect
import app.store.StoreContainer
import app.store.StoreHost
import findfriends.FindFriendsAction
import findfriends.FindFriendsEffect
import findfriends.FindFriendsState
import findfriends.FindFriendsUiState
import findfriends.SuggestionUIMeta
import kotlinx.coroutines.flow.Flow
import moj.core.auth.AuthManager
import user.CoreUserRepository

/** Find friends: suggested users to follow back, follow or message, a page at a time, after sign-in. */
class FindFriendsVM(
    val suggestionsRepository: Lazy<SuggestionsRepository>,
    val chatMessagesInteractor: Lazy<ChatMessagesInteractor>,
    val analytics: Lazy<FindFriendsAnalytics>,
    val authManager: Lazy<AuthManager>,
    val userRepository: Lazy<CoreUserRepository>,
) : ViewModel(), StoreHost<FindFriendsState> {
    /**
     * Starts from a default FindFriendsState; the activity renders its uiState and collects its
     * side effects.
     */
    override val container = StoreContainer(FindFriendsState(), viewModelScope)

    /** Where the screen was opened from. */
    var selectedUser = Referrer()

    /**
     * The cast narrows the container's effect flow to FindFriendsEffect for collectors.
     */
    fun effects(): Flow<FindFriendsEffect> = container.sideEffectFlow as Flow<FindFriendsEffect>

    fun onAction(action: FindFriendsAction) {
        when (action) {
            is FindFriendsAction.Open -> intent(true) { UserLoginCheck(this@FindFriendsVM, action.referrer)(this) }
            // Retry shows Loading, fetches the first page (offset null), then shows the result.
            // The fourth argument is true exactly when no next offset came back: a returned offset
            // "20" gives false, and null gives true.
            FindFriendsAction.OnRetryClick -> intent(true) {
                reduce { state.copy(uiState = FindFriendsUiState.Loading) }
                val (data, offset) = SuggestionsFetcher(null, this@FindFriendsVM, true)()
                reduce { state.copy(uiState = FindFriendsUiState.ShowSuggestions(data, offset, false, offset == null)) }
            }
            is FindFriendsAction.ItemShown -> intent(true) { LoadMoreCheck(action.index, this@FindFriendsVM)(this) }
            is FindFriendsAction.CtaClick -> intent(true) { onCtaClick(this, action.userId, action.text) }
            is FindFriendsAction.ProfileClick -> intent(true) {
                // A null currentScreen is sent as an empty referrer.
                sendEffect(FindFriendsEffect.NavigateToProfileScreen(action.userId, selectedUser.currentScreen.orEmpty()))
            }
            // The activity sends this after every contacts prompt, so any answer leads back.
            FindFriendsAction.PermissionPromptClosed -> intent(true) { sendEffect(FindFriendsEffect.NavigateBack) }
            is FindFriendsAction.HandlePermissionState -> intent(true) { reduce { state.copy(permissionGranted = action.permissionGranted) } }
            is FindFriendsAction.SendSyncContactEvent -> intent(true) { analytics.value.sendSyncEvent(action.action, state.permissionGranted) }
        }
    }

    /** Follow (or follow back) a suggestion, whose button then offers a message; a message to one already followed. */
    private suspend fun onCtaClick(store: app.mvi.StoreScope<FindFriendsState>, userId: String, text: String) {
        // Null when suggestions are not showing or no row has this userId; the when below then
        // does nothing.
        val suggestion = (store.state.uiState as? FindFriendsUiState.ShowSuggestions)?.suggestionsList?.firstOrNull { it.userId == userId }
        // DM_SENT and null both fall through to the empty branch.
        when (suggestion?.cta) {
            // Already followed: DmClickHandler sends the message text.
            FriendActionType.DM -> DmClickHandler(this, userId, text)(store)
            FriendActionType.FOLLOW, FriendActionType.FOLLOW_BACK -> try {
                // The button changes to DM only after the follow returns without throwing. A
                // failure leaves the button as it was and shows a toast.
                userRepository.value.followUserWithUserIdWithDefaults(userId, false, "", null, selectedUser, "find_friends")
                updateSuggestionItem(userId, FriendActionType.DM)
            } catch (e: Exception) {
                store.sendEffect(FindFriendsEffect.ShowToast(moj.core.ui.R.string.sending_failed))
            }
            else -> {}
        }
    }

    /**
     * Fetches the page after offset for the jobs. It passes false where retry passes true.
     */
    suspend fun loadSuggestions(offset: String?): Pair<List<SuggestionUIMeta>, String?> = SuggestionsFetcher(offset, this, false)()

    /**
     * Launches its own intent, so the update applies to whatever uiState holds when that intent
     * runs.
     */
    fun updateSuggestionListState(update: (FindFriendsUiState) -> FindFriendsUiState) =
        intent(true) { reduce { state.copy(uiState = update(state.uiState)) } }

    /** Sets the button of the suggestion [id] to [type]. */
    fun updateSuggestionItem(id: String, type: FriendActionType) = updateSuggestionListState { ui ->
        if (ui is FindFriendsUiState.ShowSuggestions) {
            // Only rows with a matching userId change; other states pass through untouched.
            ui.copy(suggestionsList = ui.suggestionsList.map { if (it.userId == id) it.copy(cta = type) else it })
        } else ui
    }
}
