/*
 * Models the find friends screen as one-way data. FindFriendsState is what the screen renders,
 * FindFriendsAction is what comes in from the user or the system, and FindFriendsEffect holds the
 * one-off navigation or toast sent back out. The state starts in Loading with the contacts
 * permission not granted.
 */
package findfriends

import app.findfriends2.FriendActionType
import app.model.LoginNavigationData
import app.model.Referrer
import sharechat.library.cvo.contactsync.SyncContactAction

/** The find friends screen: the suggestions, and whether the contacts may be read. */
data class FindFriendsState(
    val uiState: FindFriendsUiState = FindFriendsUiState.Loading,
    val permissionGranted: Boolean = false,
)

/**
 * Loading holds no data; ShowSuggestions holds the list together with its paging flags.
 */
sealed class FindFriendsUiState {
    object Loading : FindFriendsUiState()

    /** The suggestions; [offset] fetches the next page (null at the end), [isPaginating] while it loads. */
    data class ShowSuggestions(
        val suggestionsList: List<SuggestionUIMeta>,
        val offset: String?,
        val isPaginating: Boolean,
        val isEndReached: Boolean,
    ) : FindFriendsUiState()
}

/** A suggested user and the button offered for them. */
data class SuggestionUIMeta(
    val userId: String,
    val name: String,
    val reason: String,
    val profilePic: String?,
    val badgeIcon: String?,
    val cta: FriendActionType,
)

/** What the user does on the screen. */
sealed class FindFriendsAction {
    /** The screen opened from [referrer]: suggestions for a signed-in user, else sign-in first. */
    data class Open(val referrer: Referrer) : FindFriendsAction()

    object OnRetryClick : FindFriendsAction()

    /**
     * Carries the position of a suggestion that came into view.
     */
    data class ItemShown(val index: Int) : FindFriendsAction()

    data class CtaClick(val userId: String, val text: String) : FindFriendsAction()

    data class ProfileClick(val userId: String) : FindFriendsAction()

    /** Back from the contacts permission prompt. */
    object PermissionPromptClosed : FindFriendsAction()

    /**
     * Carries two flags, so a refused permission can be told apart from one that was never
     * requested.
     */
    data class HandlePermissionState(val permissionGranted: Boolean, val permissionRequested: Boolean) : FindFriendsAction()

    data class SendSyncContactEvent(val action: SyncContactAction) : FindFriendsAction()
}

/** Where the screen goes, or what it shows once. */
sealed class FindFriendsEffect {
    object NavigateToSettings : FindFriendsEffect()

    data class NavigateToLogin(val navigationData: LoginNavigationData) : FindFriendsEffect()

    /**
     * Holds a string resource id rather than text.
     */
    data class ShowToast(val messageRes: Int) : FindFriendsEffect()

    object NavigateBack : FindFriendsEffect()

    /**
     * Here referrer is a plain string, unlike the Referrer object that Open carries.
     */
    data class NavigateToProfileScreen(val userId: String, val referrer: String) : FindFriendsEffect()
}
