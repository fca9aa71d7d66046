/*
 * Holds the profile views screen's state and its navigation events as sealed hierarchies, so a
 * when over either must cover every case. The wrapper holds exactly one screen state, and of
 * simply calls its constructor.
 */
package app.profileviews

import app.onboarding.model.ProfileViewersData

/** The profile views screen's state: what it shows. */
data class ProfileViewsVMState(val screenState: ProfileViewsScreenState) {
    companion object {
        fun of(screenState: ProfileViewsScreenState) = ProfileViewsVMState(screenState)
    }
}

/** What the profile views screen shows. */
sealed class ProfileViewsScreenState {
    /**
     * Loading and error carry no data: each is a single shared instance, compared by identity.
     */
    object LoadingState : ProfileViewsScreenState()

    object ErrorState : ProfileViewsScreenState()

    /** The guidelines shown before the viewers; with [showBottomCta] they end in the button that turns the history on. */
    data class OnboardingListState(val data: ProfileViewersData, val showBottomCta: Boolean) : ProfileViewsScreenState()

    /** The viewers; [historyOff] when the user keeps no view history, [isUpdating] while a change of it is sent. */
    data class MainListState(val data: ProfileViewersData, val historyOff: Boolean, val isUpdating: Boolean) : ProfileViewsScreenState()
}

/** Where the profile views screen goes next. */
sealed class ProfileNavigationEvent {
    object Dismiss : ProfileNavigationEvent()

    object Back : ProfileNavigationEvent()

    object Exit : ProfileNavigationEvent()

    /**
     * The two open events carry the user id to open; Dismiss, Back and Exit carry nothing.
     */
    data class OpenChatScreen(val userId: String) : ProfileNavigationEvent()

    data class OpenProfileScreen(val userId: String) : ProfileNavigationEvent()
}
