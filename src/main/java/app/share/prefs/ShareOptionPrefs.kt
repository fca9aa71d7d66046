/*
 * Builds the share sheet's common options. Each option gets one of two backgrounds from a single
 * private helper, so all of them switch between the plain and enhanced looks the same way. Icons
 * keep the default small size whatever background they get.
 */
package app.share.prefs

import app.share.actions.ActionIcon
import app.share.actions.ActionIconBase
import app.share.actions.ActionToggle
import app.share.actions.ActionToggles
import app.util2.ErrorMessage
import moj.core.ui.R
import moj.feature.share.R as ShareR

/** How the share sheet draws its common options: backgrounds by size, copy link, unblock and the switches. */
object ShareOptionPrefs {
    /**
     * true selects the enhanced drawable and false the plain one; every builder here goes through
     * this choice.
     */
    private fun background(isEnhanced: Boolean) =
        if (isEnhanced) ShareR.drawable.bg_share_option_enhanced else ShareR.drawable.bg_share_options

    /** A big option stands on the enhanced background, a small one on the plain one. */
    fun backgroundFor(size: ActionIcon.ActionIconSize): Int = background(size == ActionIcon.ActionIconSize.BIG)

    /**
     * The copy-link tint is fixed here, unlike the unblock option, whose tint the caller picks.
     */
    fun copyLinkOption(isEnhanced: Boolean): ActionIconBase = ActionIcon(
        title = ErrorMessage.ResourceUiText(R.string.moj_copy_link),
        type = ActionIcon.ActionType.COPY_LINK,
        image = R.drawable.moj_ic_copy_link,
        backgroundType = background(isEnhanced),
        imageTint = R.color.onSurfacePrimaryDark,
    )

    /** Unblocking the post's author, drawn in [tint]. */
    fun blockedOption(tint: Int, isEnhanced: Boolean): ActionIconBase = ActionIcon(
        title = ErrorMessage.ResourceUiText(R.string.unblock),
        type = ActionIcon.ActionType.UNBLOCK,
        image = R.drawable.ic_unblock_user,
        backgroundType = background(isEnhanced),
        imageTint = tint,
    )

    /**
     * Keeps the caller's list as it is; an empty list still yields a group.
     */
    fun toggleOption(toggles: List<ActionToggle>, isEnhanced: Boolean): ActionIconBase =
        ActionToggles(toggles, background(isEnhanced))
}
