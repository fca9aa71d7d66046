/*
 * Sets the icon of one profile tab for its selected state. The tab type comes from the pager
 * adapter by position and the icon pair from fragment.tabIconsMap; a missing binding, type or pair
 * ends the call silently. Liked posts get an icon resolved from privacy, selection and camera
 * permission. Creator analytics shows a dot while isDataRequested is set. Every other tab uses
 * first when selected and second when not.
 */
package `in`.calvirio.sharechat.home.profilemoj

import profilepager.ProfilePagerAdapter.Tab as TabType
import sharechat.library.cvo.LikedFeedPrivacy

/**
 * Sets the icon of the tab at [tabPosition] for its selected or unselected state.
 */
class TabIconUpdater(
    private val fragment: ProfileFragmentMoj,
    private val tabPosition: Int,
    private val selected: Boolean
) {
    suspend fun update() {
        val binding = fragment.binding ?: return
        val tabType = fragment.pagerAdapter?.tabs?.getOrNull(tabPosition)
        // With no user entity this falls back to UNKNOWN, and it is read even when a later check
        // returns early.
        val currentPrivacy = fragment.presenter.getUserEntity()?.likedFeedPrivacy ?: LikedFeedPrivacy.UNKNOWN
        if (tabType == null) {
            return
        }
        // A tab needs an entry here even when it is the liked-post tab, which never uses the pair,
        // or no icon is set.
        val tabIconPair = fragment.tabIconsMap[tabType] ?: return

        when (tabType) {
            TabType.LIKED_POST -> {
                val icon = fragment.likedFeedPrivacyManager.resolveLikeIcon(
                    isSelected = selected,
                    privacy = currentPrivacy,
                    isCameraGranted = fragment.isCameraGranted,
                    permissionController = InitLauncher(fragment)
                )
                // getTabAt returns null for a position outside the tab layout, and then no icon is
                // set.
                binding.tabLayout.getTabAt(tabPosition)?.setIcon(icon)
            }
            TabType.CREATOR_ANALYTICS -> {
                if (selected) {
                    // The presenter is notified only on a selection that finds the flag set, so
                    // repeat selections stay quiet until it is set again.
                    if (fragment.isDataRequested) {
                        // insights seen: the unselected icon no longer shows the dot
                        fragment.isDataRequested = false
                        fragment.presenter.onCreatorInsightsSeen()
                    }
                    binding.tabLayout.getTabAt(tabPosition)?.setIcon(tabIconPair.first)
                } else {
                    val unselectedRes = if (fragment.isDataRequested) {
                        `in`.calvirio.sharechat.R.drawable.ic_creator_insights_unselected_dot
                    } else {
                        tabIconPair.second
                    }
                    binding.tabLayout.getTabAt(tabPosition)?.setIcon(unselectedRes)
                }
            }
            else -> {
                if (selected) {
                    binding.tabLayout.getTabAt(tabPosition)?.setIcon(tabIconPair.first)
                } else {
                    binding.tabLayout.getTabAt(tabPosition)?.setIcon(tabIconPair.second)
                }
            }
        }
    }
}
