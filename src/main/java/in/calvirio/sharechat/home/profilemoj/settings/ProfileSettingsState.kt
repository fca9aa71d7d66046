package `in`.calvirio.sharechat.home.profilemoj.settings

/** What the profile settings screen shows. */
sealed class ProfileSettingsState {
    object Empty : ProfileSettingsState()
    data class Error(val message: String?, val finishActivity: Boolean) : ProfileSettingsState()
    data class Success(val items: MutableList<SettingsItem>) : ProfileSettingsState()
    object RefreshList : ProfileSettingsState()
    /** A new instance each time, so that a second tap opens verification again. */
    class NumberVerification : ProfileSettingsState()
    object Finish : ProfileSettingsState()
}

/** A one-shot action of the settings screen. */
sealed class ProfileSettingsAction {
    data class OpenLink(val url: String) : ProfileSettingsAction()
}
