/*
 * Click and touch handlers for the profile header, toolbar and tabs. Each one is a small function
 * object or listener that holds the fragment and forwards to its methods. The picture and its
 * frame share openProfilePictureOrStory, so both taps behave the same. The two badge rows share
 * one touch listener that tells a tap from a scroll. The tab listener stores currentTabIndex on
 * the fragment before asking it to refresh. The pull-to-refresh handlers both enable the swipe
 * layout, and only the toggler also changes nested tab scrolling.
 */
package app.profile.coroutines

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.model.SourceReferrer
import com.google.android.material.tabs.TabLayout
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import profilepager.ProfilePagerAdapter
import sharechat.library.cvo.Badge
import sharechat.library.cvo.UserEntity
import app.ui.binding2.BottomStripHolder

/** The following count ([tvFollowingCount]): opens the list of whom this profile follows. */
class ProfileViewClickLambda(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    /**
     * Passes false to setPinned, like the label's handler; only the followers handler passes true.
     */
    override fun invoke(view: View) = fragment.setPinned(fragment.getProfileUserId(), false)
}

/** The "following" label: opens the same list as its count. */
class ProfileViewClickLambda2(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    override fun invoke(view: View) = fragment.setPinned(fragment.getProfileUserId(), false)
}

/** The "followers" label: opens the list of this profile's followers. */
class ProfileViewsHideLambda(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    override fun invoke(view: View) = fragment.setPinned(fragment.getProfileUserId(), true)
}

/** The header's action button: edit profile on one's own profile, else a message to this user. */
class ProfileEditClickLambda(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    override fun invoke(view: View) {
        // The presenter decides self versus other, so the same button serves both kinds of
        // profile.
        if (fragment.presenter.isSelfProfile()) {
            fragment.showCategory(SourceReferrer("Profile"))
        } else {
            // With no profile user id, no chat is opened and the tap does nothing.
            fragment.getProfileUserId()?.let { fragment.openChat(it) }
        }
    }
}

/** The empty bio's "add bio": opens editing from the bio. */
class UserBioClickHandler(private val fragment: ProfileFragmentMoj) : (View) -> Unit {
    override fun invoke(view: View) = fragment.presenter.editProfileFromBio()
}

/** A link in the bio: opens it in the app's web screen. */
class UrlClickHandler(private val fragment: ProfileFragmentMoj) : (String) -> Unit {
    override fun invoke(url: String) {
        // A bio link may be written without its scheme.
        fragment.launchCommand(if (url.startsWith("http")) url else "https://$url", "profile_bio")
    }
}

/** The gifts entry: [kind] 1 is one's own gifts, opened through the cheers wallet. */
class ProfileClickListener(
    private val kind: Int,
    private val fragment: ProfileFragmentMoj,
    private val creatorId: String,
    private val referrer: String?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onCheersClick()
        // onCheersClick runs first, then the gifts page opens under the "profile_gifts" source.
        fragment.launchCommand(giftsUrl(creatorId, referrer), "profile_gifts")
    }
}

/** The page of [creatorId]'s gifts, from [referrer]. */
internal fun giftsUrl(creatorId: String, referrer: String?) =
    "https://mojapp.in/gifts/$creatorId" + (referrer?.let { "?referrer=$it" } ?: "")

/** The gamification frame ([kind] 1): opens the mission sheet of [user]. */
class ProfileClickListener2(
    private val fragment: ProfileFragmentMoj,
    private val user: UserEntity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.showMissionSheet(user)
}

/**
 * The profile picture: a user with stories has them opened; on one's own profile without any, a
 * story is created; else the picture is shown large.
 */
class ProfileUserClickListener(
    private val fragment: ProfileFragmentMoj,
    private val user: UserEntity,
    private val isOwnProfile: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) = openProfilePictureOrStory(fragment, user, isOwnProfile)
}

/** The frame around the picture: acts as the picture does. */
class ProfileUserTapListener(
    private val fragment: ProfileFragmentMoj,
    private val user: UserEntity,
    private val isOwnProfile: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) = openProfilePictureOrStory(fragment, user, isOwnProfile)
}

/**
 * The checks run in order. Active stories win even on one's own profile. Only without stories does
 * one's own profile go to story creation. For others, the picture opens as a one-item list, or an
 * empty list when userPic is null.
 */
internal fun openProfilePictureOrStory(fragment: ProfileFragmentMoj, user: UserEntity, isOwnProfile: Boolean) {
    val stories = user.activeStories
    when {
        !stories.isNullOrEmpty() -> fragment.openProfilePicture(stories)
        isOwnProfile -> fragment.openStoryCreation(fragment)
        else -> fragment.openProfilePicture(listOfNotNull(user.userPic))
    }
}

/** The badges row: a tap (not a scroll) hands [badges] to the fragment's badge click. */
open class BadgeTouchListener(
    private val fragment: ProfileFragmentMoj,
    private val badges: List<Badge>,
) : View.OnTouchListener {
    /**
     * Where the last ACTION_DOWN landed; ACTION_UP compares against it to tell a tap from a drag.
     */
    private var downX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            // The slop is 8 dp in pixels. At density 2.75 that is 22 px, so a finger that moves 10
            // px counts as a tap and one that moves 30 px does not. Vertical movement is not
            // checked.
            MotionEvent.ACTION_UP -> if (kotlin.math.abs(event.x - downX) < view.resources.displayMetrics.density * 8) {
                fragment.onBadgeClicked(badges)
            }
        }
        // The row keeps its own scrolling.
        return false
    }
}

/** The toolbar's badges row: as the header's. */
class FilteredBadgeTouchListener(fragment: ProfileFragmentMoj, badges: List<Badge>) : BadgeTouchListener(fragment, badges)

/** Pull-to-refresh's first state: the swipe layout follows [enabled]. */
class ProfileFlagUpdater(private val fragment: ProfileFragmentMoj) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // A null binding, for example after the view is destroyed, leaves nothing to update.
        fragment.binding?.swipeRefreshLayout?.isEnabled = enabled
    }
}

/**
 * Pull-to-refresh turned on or off for the rest of the view's life: the swipe layout follows, and
 * the tabs' lists scroll with it only while it is on.
 */
class ProfileFlagToggler(private val fragment: ProfileFragmentMoj) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding?.swipeRefreshLayout?.isEnabled = enabled
        // Setting shouldVerticallyScrollNestedTabs with the swipe layout keeps the two in step,
        // which ProfileFlagUpdater does not do.
        fragment.shouldVerticallyScrollNestedTabs = enabled
    }
}

/** The profile's tabs: the chosen tab is remembered and its icon set; the left one's icon is reset. */
class ProfileTabSelectedListener(
    private val adapter: ProfilePagerAdapter,
    private val fragment: ProfileFragmentMoj,
    private val holder: BottomStripHolder,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // The index is stored before launchProfileRefresh, so the refresh sees the new tab as
        // current.
        fragment.currentTabIndex = tab.position
        fragment.launchProfileRefresh(tab.position, true)
    }

    /**
     * The tab being left is refreshed with false, the chosen one with true.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) = fragment.launchProfileRefresh(tab.position, false)

    /** The shown tab tapped again: the header opens out and the tab is set again. */
    override fun onTabReselected(tab: TabLayout.Tab) {
        holder.appBarLayout.setExpanded(true, true)
        // A position with no matching entry in adapter.tabs ends the call without a refresh. The
        // header has already expanded by then.
        fragment.refreshTab(adapter.tabs.getOrNull(tab.position) ?: return)
    }
}
