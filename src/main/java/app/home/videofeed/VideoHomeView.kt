/*
 * Lists what the video home presenter calls on its screen: setting up feeds and the top menu, the
 * data-saver toggle and tooltip, nudges, the streak display and loading the following feed.
 */
package app.home.videofeed

import experiments.NudgeCirclesExperiment
import gamification.GamificationAnimState
import nudge.NudgeCircleModel
import app.streak2.StreakConfig
import sharechat.library.cvo.experiments.DmOnForYouExp

/** What the video home presenter asks of its screen. */
interface VideoHomeView {
    fun setUpFeeds(singleFragmentMode: Boolean, showVideoFollowingFeedInViewPager: Boolean)
    fun setUpFeedTabs()
    fun setUpTopMenu(showFeedTabs: Boolean, dmOnForYouExp: DmOnForYouExp, useTouchListener: Boolean, hamburgerIconUrl: String?)
    fun hideViews()
    fun restoreViewsVisibility()
    /**
     * The presenter passes true and the new setting after a user change.
     */
    fun setDataSaverToolTipVisibility(dataSaverNudgeEnabled: Boolean, isDataSaverOn: Boolean)
    fun shouldShowDataSaverToggle(showToggle: Boolean, isDataSaverOn: Boolean)
    fun setDataSaverToggleListener()
    /**
     * The presenter asks with index 0.
     */
    fun checkNudgeVisibility(index: Int)
    fun onStreakStateChange(gamificationAnimState: GamificationAnimState)
    fun onStreakConfigReceived(streakConfig: StreakConfig)
    /**
     * progress runs from 0 to 360 degrees, and haveStreak is true when the streak is above zero
     * days.
     */
    fun updateStreakProgress(streakNumber: String, progress: Float, haveStreak: Boolean)
    fun loadFollowingFeed(refresh: Boolean)
    fun showFollowProfileCircles(nudgeCirclesModel: List<NudgeCircleModel>, followFeedNudgeCirclesVariant: NudgeCirclesExperiment)
}
