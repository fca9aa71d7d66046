/*
 * Handles a creator tools row click by taking the option out of the two row kinds that carry one,
 * tracking it, and then acting for three options only.
 */
package app.profile.settings

import android.net.Uri
import `in`.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity
import `in`.calvirio.sharechat.home.profilemoj.settings.SettingsItem
import moj.feature.creatorhub.creatorHubComponent

/**
 * A creator tools row was clicked: the click is tracked under the row's option; the leaderboard row
 * opens the live leaderboard link, the creator hub row the creator hub and the insights row the
 * insights of one's posts. The other rows' screens (guides, brand collaborations) are not part of this app.
 */
class CreatorToolsClickHandler(private val activity: CreatorToolsActivity) : (SettingsItem) -> Unit {
    override fun invoke(item: SettingsItem) {
        // Any other row kind returns here, before any tracking happens.
        val option = when (item) {
            is SettingsItem.OptionItem -> item.option
            is SettingsItem.BcpStatusItem -> item.option
            else -> return
        }
        // Tracked under the lowercase enum name, so LEADER_BOARD is recorded as leader_board.
        activity.getViewModel().trackCreatorToolsClick(option.name.lowercase())
        val hub = activity.creatorHubComponent
        when (option) {
            // The fixed link is parsed into a Uri on each click and handed to the repository
            // together with the activity.
            ProfileSettingsOption.LEADER_BOARD -> activity.creatorToolsRepository.handleLink(activity, Uri.parse(LEADERBOARD_LINK))
            // The positional flags are passed as they stand; the string CreatorTools names where
            // the camera was opened from.
            ProfileSettingsOption.CREATOR_HUB -> hub.galtaNoNavigatorProvider.get().openCameraWithSettings(activity, "CreatorTools",
                false, true, false, false, 0, null, false, null, false, false)
            // The insights intent gets the signed-in user's id, or null when getUserOrNull finds
            // no user.
            ProfileSettingsOption.ANALYTICS -> activity.startActivity(hub.galtaNoNavigatorProvider.get()
                .createIntent(activity, hub.authManagerProvider.get().getUserOrNull()?.userId, null))
            else -> Unit
        }
    }

    private companion object {
        const val LEADERBOARD_LINK = "https://calvirio.in/liveleaderboard?referrer=creator_tools"
    }
}
