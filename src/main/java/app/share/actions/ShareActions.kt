/*
 * Models the share sheet's options as a sealed hierarchy, so a when over ActionIconBase covers
 * actions, switch groups and app targets exhaustively. A single ActionToggle is not an option on
 * its own; it appears only inside ActionToggles, which carries the shared background. Titles are
 * ErrorMessage values, while images, backgrounds and tints are resource ints.
 */
package app.share.actions

import app.util2.ErrorMessage
import sharepackage.SharePackage

/** An option of the share sheet: an action, a group of switches, or an app to share to. */
sealed class ActionIconBase

/** An action on what is shared, drawn as [image] tinted [imageTint] on [backgroundType]. */
data class ActionIcon(
    val title: ErrorMessage,
    val type: ActionType,
    val image: Int,
    val backgroundType: Int,
    val imageTint: Int,
    val size: ActionIconSize = ActionIconSize.SMALL,
) : ActionIconBase() {
    enum class ActionType {
        DOWNLOAD, DUET, NOT_INTERESTED, ADD_TO_FAVOURITES, REMOVE_FAVOURITES, ADD_TO_PLAYLIST, REMOVE_FROM_PLAYLIST,
        POST_INSIGHTS, COPY_LINK, REPORT, BLOCK, UNBLOCK, REMOVE_COLLABORATOR, REMOVE_AS_COLLABORATOR,
    }

    /**
     * An icon is SMALL unless a size is given.
     */
    enum class ActionIconSize { SMALL, BIG }
}

/** A switch of a setting of the shared post. */
data class ActionToggle(
    val title: ErrorMessage,
    val toggleId: ToggleKind,
    val imageRes: Int,
    val isChecked: Boolean,
) {
    enum class ToggleKind { PRIVATE_VIDEO }
}

/** The switches of the shared post, shown together on [backgroundType]. */
data class ActionToggles(val toggles: List<ActionToggle>, val backgroundType: Int) : ActionIconBase()

/** An app (or in-app destination) to share to. */
data class SocialShareIcon(val shareItem: ShareItem) : ActionIconBase()

/** The app of a [SocialShareIcon]. */
data class ShareItem(val packageInfo: SharePackage)

/** What the share sheet shares, as its listener is told. */
sealed class ShareTarget2 {
    /**
     * Both kinds expose their id through the abstract targetId, so a listener can read it without
     * checking which kind it got.
     */
    abstract val targetId: String

    data class Post(override val targetId: String) : ShareTarget2()
    data class Profile(override val targetId: String) : ShareTarget2()
}

/** How a share sheet is opened. */
object ShareConfig {
    /** The page whose entity is shared. */
    enum class PageType { POST, PROFILE }
}
