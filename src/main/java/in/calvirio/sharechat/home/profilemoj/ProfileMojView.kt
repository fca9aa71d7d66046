/*
 * Declares the profile presenter's operations as the screen sees them. These cover attaching and
 * detaching the ProfileFragmentView, loading and reloading the profile, follow, block and privacy
 * state, stats, nudges, lists, sharing and tracking. It extends MvpPresenter with Any as its view
 * type and adds its own attachView, so the screen is passed here as a ProfileFragmentView.
 */
package `in`.calvirio.sharechat.home.profilemoj

import app.model.Referrer
import app.profile.privacy.BlockActionEvent
import app.share.actions.ActionIcon
import mvp.MvpPresenter
import sharechat.library.cvo.ListType
import sharechat.library.cvo.UserEntity

/** The profile screen's presenter, as the screen and its helpers reach it. */
interface ProfileMojView : MvpPresenter<Any> {
    fun attachView(view: ProfileFragmentView)
    fun detachView()
    fun setSelfProfile(isSelfProfile: Boolean)
    /**
     * isSelfProfile and isOwnProfile are two separate queries; setSelfProfile sets only the first
     * by its name.
     */
    fun isSelfProfile(): Boolean
    fun isOwnProfile(): Boolean
    /**
     * Nullable: CreatorInsightFragment shows its empty message, and MarkStorySeen and
     * MarkStoryUnseen do nothing, when this returns null.
     */
    fun getUserEntity(): UserEntity?
    fun bindUser(userEntity: UserEntity)
    fun getSource(): String?
    fun getTitle(): String

    /** Loads the profile [userId] (a handle when [fetchType] is 1) opened from [referrer]. */
    fun onPostClicked(
        fetchType: Int,
        userId: String,
        referrer: String,
        profileOpenReferrer: String?,
        isAutoFollow: Boolean,
        isSelfProfile: Boolean,
        openAction: ProfilePostEvent,
    )

    fun reloadAndProcessFeed()
    fun refreshMeta()
    fun reloadPage()
    fun updateSelfProfile(refresh: Boolean)
    fun onScheduleEventDeleted()
    /**
     * Counts are Long here, while ProfileFragmentView.showBadgeDetails takes them as strings.
     */
    fun updateStats(followerCount: Long, followingCount: Long, likeCount: Long)
    fun setFollowerCount(followerCount: Long, likeCount: Long)
    fun setFollowEnabled(enabled: Boolean, follow: Boolean)
    fun unblockAndFollow(userId: String)
    fun setBadgeText(action: String, userId: String?)
    fun setBio(userId: String?)
    fun setDialogShown(shown: Boolean)
    fun setBlocked(blocked: Boolean)
    fun isBlocked(title: String?): Boolean
    fun setPrivate(isPrivate: Boolean)
    fun setVerifiedLabel(source: String, hidden: Boolean)
    fun setVisibilityFlag(creatorToolsEnabled: Boolean)
    fun setSwipeEnabled(enabled: Boolean)
    fun checkPreferenceAndDisplayNudge(source: String, canShow: Boolean)
    fun isStoriesEnabled(): Boolean
    fun hasStory(): Boolean
    fun hasAudio(): Boolean
    fun editProfileFromBio()
    fun loadUserHandle(): String?
    fun showTabs(userId: String?, defaultTab: String, shouldLoadFeed: Boolean)
    fun hideEmptyState()
    fun showDivider()
    fun hideRetry()
    fun hideBanner()
    fun showShareSheet()
    fun hideShareSheet()
    fun showFollowButton()
    fun showToast(message: String)
    fun onPause()
    fun onBellIconStateChanged(userId: String?, isSubscribed: Boolean)
    /**
     * priority is nullable, so an error can arrive with no priority.
     */
    fun onErrorReceived(priority: Int?)
    fun onMfcCardOpened()
    fun onCheersClick()
    fun onCreatorInsightsSeen()
    fun shouldShowListsInTabSection(): Boolean
    fun fetchPackageDetails(link: String): String?
    fun playAudio(audioId: String?, lensId: String?, referrer: String)
    /**
     * Takes a Referrer object, where playAudio takes a plain referrer string.
     */
    fun showPostMeta(audioId: String?, lensId: String?, referrer: Referrer)
    fun showGift(streakCount: Int, action: String, screen: String, streakType: String?)
    fun showPlaylist(toolItem: ActionIcon)
    fun launchListSelection(listId: String?, referrer: String)
    fun openListOptionsDialog(listId: String, listType: ListType)
    fun createPlaylist(referrer: String)
    fun trackProfileShare()
    fun trackBlockAction(event: BlockActionEvent)
    /**
     * referralId may be null while referrer may not.
     */
    fun submitReferral(referrer: String, referralId: String?)
}
