package app.profile.settings

import android.net.Uri
import `in`.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.SettingsItem

/**
 * A creator tools row was clicked: the click is tracked under the row's option, and the
 * leaderboard row opens the live leaderboard link. The other rows' screens (creator hub, insights,
 * guides, brand collaborations) are not part of this app.
 */
class CreatorToolsClickHandler(private val activity: CreatorToolsActivity) : (SettingsItem) -> Unit {
    override fun invoke(item: SettingsItem) {
        val option = when (item) {
            is SettingsItem.OptionItem -> item.option
            is SettingsItem.BcpStatusItem -> item.option
            else -> return
        }
        activity.getViewModel().trackCreatorToolsClick(option.name.lowercase())
        if (option == ProfileSettingsOption.LEADER_BOARD) {
            activity.creatorToolsRepository.handleLink(activity, Uri.parse(LEADERBOARD_LINK))
        }
    }

    private companion object {
        const val LEADERBOARD_LINK = "https://calvirio.in/liveleaderboard?referrer=creator_tools"
    }
}
