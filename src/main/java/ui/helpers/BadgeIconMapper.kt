/*
 * Returns each profile badge's drawable id, and 0 for the default badge; the when has no else, so
 * a new badge needs its own branch.
 */
package ui.helpers

import moj.core.ui.R
import sharechat.library.cvo.PROFILE_BADGE

/** The icon of each profile badge; none for the default. */
object BadgeIconMapper {
    @JvmStatic
    fun getBadgeIcon(badge: PROFILE_BADGE): Int = when (badge) {
        PROFILE_BADGE.VERIFIED -> R.drawable.ic_badge_blue_tick
        PROFILE_BADGE.DEFAULT -> 0
    }
}
