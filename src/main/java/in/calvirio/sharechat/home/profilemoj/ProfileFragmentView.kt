/*
 * Declares every call the profile presenter and its helpers make on the profile screen, from
 * header, tabs and stats to nudges, strips, sharing, login and follow results.
 * ProfileMojView.attachView takes an implementation of it. None of the methods has a default body,
 * so an implementing screen must provide all of them. The interface itself holds no state.
 */
package `in`.calvirio.sharechat.home.profilemoj

import ads.model.AdPlacement
import androidx.annotation.StringRes
import app.api.model.CreationReactivationDetails
import app.favouritelist.PlaylistItem
import app.livestream.model3.LiveRingStatus
import app.livestream.model3.SelfProfileCheersEntity
import app.model.BcpReferralDetails
import app.model.LoginNavigationData
import app.model.ProfileFollowAndExitPrompt
import app.model.SourceReferrer
import app.model.UserState
import app.notifications.NotificationType
import app.onboarding.model.CreatorToolsData
import app.onboarding.model.ProfileViewersEntryData
import app.premium.RenewSubscriptionBannerInfo
import app.profile.coroutines.ProfileStripType
import app.share.actions.ActionIconBase
import app.share.actions.ShareTarget2
import app.streak3.StreakDialogData
import app.streak3.StreakEntryData
import models.LoginResponse
import sharechat.library.cvo.ListType
import sharechat.library.cvo.UserEntity
import sharechat.library.cvo.WebCardObject
import sharechat.library.cvo.experiments.PlaylistVariant
import stories.StoryPreview
import videosharing.VideoSharingRevampVariant

/** What the profile presenter and its helpers tell the profile screen to show. */
interface ProfileFragmentView {
    /**
     * isVisible and isSelfProfile are adjacent booleans, so swapping them at a call site still
     * compiles.
     */
    fun setupGiftsEntry(creatorId: String, referrer: String?, isVisible: Boolean, isSelfProfile: Boolean)
    fun setTabsEnabled(isFollowing: Boolean, isFollowBack: Boolean)
    fun showNudge(toolTipText: String)
    /**
     * Counts arrive as strings here, unlike the Long counts of ProfileMojView.updateStats.
     */
    fun showBadgeDetails(followerCount: String, followingCount: String, likesCount: String)
    fun showUser(userEntity: UserEntity)
    fun showToastMessage(userHandle: String)
    fun showCreatorCard(badgeUrl: String, creatorName: String?, creatorHandle: String?, creatorTitle: String?, isVerified: Boolean)
    fun showEmptyProfile()
    fun showProfileHeader(userEntity: UserEntity, isFollowPromptEligible: Boolean, liveRingStatus: LiveRingStatus, isSelfProfile: Boolean)
    fun onFragmentUnselected()
    /**
     * isFirstLoad and isFirstLoad2 are separate flags of the same type, so their argument order
     * matters at every call site.
     */
    fun showFullProfile(userEntity: UserEntity, isSelfProfile: Boolean, abVariant: String?, isFirstLoad: Boolean, isFirstLoad2: Boolean, isFollowPromptEligible: Boolean, creatorToolsData: CreatorToolsData?)
    fun showFollowerBadge(frameUrl: String?, badgeUrl: String?, badgeTitle: String?, isVisible: Boolean)
    /**
     * banners is a star-projected list; the interface does not fix its element type.
     */
    fun showStats(screenType: String, banners: List<*>)
    fun showNoBadges()
    fun showStreakDialog(streakDialogData: StreakDialogData)
    fun hideSection()
    fun setStoryPreview(storyPreview: StoryPreview?, creatorId: String)
    fun setPinned(name: String?, isLifetimeroot: Boolean)
    fun setupListeners()
    fun showSubscriptionNudgeLayout(handleName: String)
    fun clearAnimations()
    fun showBadgeTooltip()
    fun showProfileBadge(badgeUrl: String, creatorType: String?, verifiedName: String?)
    fun showActionIcon(isEnabled: Boolean)
    fun reloadProfile(userId: String)
    fun showRewards()
    fun setTabPosition(@StringRes message: Int)
    fun showInterstitialAd(interstitialAdType: AdPlacement)
    fun showRelation(likesGrowth: String, followGrowth: String, isNewUi: Boolean)
    /**
     * ProfileViewersEntryData is the same type ProfileViewersEntryCoroutine builds from the
     * entry's label and count.
     */
    fun showMenuItems(data: ProfileViewersEntryData)
    /**
     * Carries the inputs of all three bottom strips at once. data, postId and config match
     * BottomStripRenderer's parameters, data2 matches BottomStripUpdater's, and btnTv and type
     * match BottomStripCoroutine's.
     */
    fun showPostCard(postId: String?, config: WebCardObject?, data: CreationReactivationDetails?, data2: BcpReferralDetails?, btnTv: String?, type: String?, bottomStripType: ProfileStripType)
    fun hideBadge()
    fun showPlayer(cheersEntity: SelfProfileCheersEntity)
    fun setLiveIndicator(showIndicator: Boolean, isAudio: Boolean)
    fun showCategory(sourceReferrer: SourceReferrer)
    fun showBadge(badgeToBeDisplayed: String?, badgeImageUrl: String?, ctaUrl: String, creatorId: String, title: String?, gradientColorHex: String?)
    fun onShareTargetSelected(entity: ShareTarget2, option: ActionIconBase, shareParams: String?, users: List<String>, landingExperience: VideoSharingRevampVariant)
    fun setActionsEnabled(enable: Boolean, creatorProfile: Boolean, shouldLoadFeed: Boolean)
    fun showAvatar(profile: UserEntity, isFollowSuggestion: Boolean)
    fun setMuted(isSubscribed: Boolean)
    fun showCarousel(data: ProfileViewersEntryData, isCreator: Boolean, isTablet: Boolean, isCreatorMonetizationOn: Boolean)
    fun showDescription(chatState: String)
    fun clearDescription()
    fun showTitle(text: String)
    /**
     * ProfileFollowAndExitPrompt is the type FollowPromptBottomSheet reads its title and button
     * texts from.
     */
    fun showMessage(data: ProfileFollowAndExitPrompt)
    fun showPoll(streakEntryData: StreakEntryData?)
    fun showItems(lists: List<PlaylistItem>, listType: ListType)
    fun setHeaderVisible(visible: Boolean)
    fun showProfilePreview(entity: UserEntity)
    fun onNudgeDismissed(referrerStr: String, enabled: Boolean)
    fun showStoryRing()
    fun showPlaybackState(renewBannerInfo: RenewSubscriptionBannerInfo)
    /**
     * All three values are nullable, so the screen must handle a report with no id or description.
     */
    fun onReportSubmitted(id: String?, idFrom: String?, description: String?)
    fun hideNudge()
    fun showCreatorToolsNudge(show: Boolean)
    fun showLiveStreamCreatorOnBoardingNudge()
    fun popFragment()
    fun showLoadingMore()
    fun showLoader()
    fun setFollowing(following: Boolean)
    fun onFollowStateChanged(position: Int, isFollowed: Boolean, userId: String, source: String?)
    fun onUserItemClicked(position: Int, userId: String)
    fun onNavigationRequested()
    fun hideComposeContainer()
    fun hideHeaderContainer()
    /**
     * Six positional values, with itemId, postId and userId as adjacent nullable strings, so
     * arguments can be swapped without a compile error.
     */
    fun onItemUpdated(itemPosition: Int, decorType: Int, itemType: String?, itemId: String?, postId: String?, userId: String?)
    fun onLoginSuccess(loginResponse: LoginResponse)
    /**
     * state is a plain Int, with no annotation limiting its values.
     */
    fun onVisibilityChanged(state: Int, visible: Boolean)
    fun handle(state: UserState?)
    fun showCover(userId: String)
    /**
     * Takes the whole entity of the user to unblock, where ProfileMojView.unblockAndFollow takes
     * only an id.
     */
    fun showUnblockAndFollowDialog(entity: UserEntity)
    fun onUserPrivacyStateChanged(enabled: Boolean)
    fun showFollowers(userEntity: UserEntity?)
    fun hideLiveIndicator()
    fun showPlaylistVariant(isShowToolTipText: Boolean, variant: PlaylistVariant?)
    /**
     * bellIconTypes may be null as well as empty.
     */
    fun showTags(desc: String?, type: String?, bellIconTypes: List<NotificationType>?)
    /**
     * Three booleans in a row: the order is visibility, then animate, then immediate.
     */
    fun updateHeaderLayout(isVisible: Boolean, animate: Boolean, immediate: Boolean)
    fun onUserAction(userId: String, lastItemId: String?)
    fun onCommentAdded(navigationData: LoginNavigationData?)
    fun setSubscribed(isFollow: Boolean)
    fun onCleared()
    fun showStoryCreationTooltip()
    fun hideComposeView()
}
