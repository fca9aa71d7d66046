/*
 * Tests the profile presenter against a proxy of the fragment's view interface that records every
 * call, backed by the in-memory services from the app's component. Each presenter is built from
 * the component's providers and attached to that proxy. open feeds the presenter a post click for
 * a user. Assertions then read the recorded view calls, the presenter's user entity and the
 * backends' state. Tests settle between steps so that results from background work reach the view
 * before they are checked.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.content.Intent
import android.os.Looper
import app.post.repository.VideoFeedRepository
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj
import app.model.SourceReferrer
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import app.profile.banner.ProfileBanner
import app.story.StoryRepository
import backend.InMemoryGamificationService
import network.InMemoryVideoFeedService
import gamification.TrophyBadgeInfo
import gamification.TrophyBadgeStatus
import gamification.UserTrophies
import moj.feature.login.SignInSteps
import sharechat.library.cvo.Badge
import sharechat.library.cvo.CreatorBadgeDetail
import sharechat.library.cvo.LiveStreamSchedule
import sharechat.library.cvo.LiveStreamScheduleEntry
import sharechat.library.cvo.UserEntity

/** The profile: an author's grid of posts, and the presenter's follow, block and leave rules. */
@RunWith(RobolectricTestRunner::class)
class ProfilePresenterMojTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.generatedComponent() as AppComponent
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Appends every view call to calls, as its method name and argument list, and returns null for
     * all of them.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileFragmentView::class.java)) { _, method, args ->
        calls += method.name to (args?.toList() ?: emptyList())
        null
    } as ProfileFragmentView

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * auth defaults to the component's manager, which the sign-in steps update; passing a
     * different one changes who is viewing.
     */
    private fun presenter(auth: AuthManager = component.authManagerProvider.get()) = ProfilePresenterMoj(
        VideoFeedRepository(component.videoFeedServiceProvider.get()),
        component.coreUserRepositoryProvider.get(),
        component.chatRepositoryProvider.get(),
        auth,
        component.analyticsEventsUtilProvider.get(),
        component.globalPrefsProvider.get(),
        component.storyFetchUseCaseProvider.get(),
        component.liveStreamInteractorProvider.get(),
        gamification.GamificationRepository(component.gamificationServiceProvider.get()),
    ).also { it.attachView(view) }

    /**
     * Opens a user's profile the way a tap on a post does: a click at index 0 on post p1 with the
     * "profileIcon" referrer, followed by a settle.
     */
    private fun ProfilePresenterMoj.open(userId: String) {
        onPostClicked(0, userId, "videoFeed", null, false, false,
            ProfilePostEvent.ProfileMainPostClickEvent("p1", null, "profileIcon"))
        settle()
    }

    /**
     * Returns the recorded calls to one view method, in order, each paired with its arguments.
     */
    private fun called(name: String) = calls.filter { it.first == name }

    private val feeds get() = component.videoFeedServiceProvider.get() as InMemoryVideoFeedService

    private val follows get() = (component.userServiceProvider.get() as InMemoryUserService).follows

    @Test
    fun anAuthorsGridShowsTheirPosts() {
        val args = ProfilePostFragmentMoj.newInstance("u1", liked = false, referrer = SourceReferrer("profile")).arguments
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, ProfilePostFragmentMoj::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, args)
        val activity = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        settle()
        val grid = activity.supportFragmentManager.fragments.first() as ProfilePostFragmentMoj
        assertEquals(listOf("p1", "p4"), grid.adapter!!.posts.map { it.postId })
    }

    @Test
    fun aProfileOpensWithItsHeaderAndFollowsOnce() {
        SignInSteps.withNumber()
        val presenter = presenter()
        presenter.open("u2")
        val user = presenter.getUserEntity()!!
        assertEquals("Ravi", user.userName)
        assertEquals("ravi_cooks", user.handleName)
        assertEquals(1L, user.postCount)
        assertEquals(1, called("showProfileHeader").size)
        assertFalse(presenter.isOwnProfile())

        // Two follow requests still leave one follow in the backend and a single setTabsEnabled
        // call, with arguments true and false.
        presenter.setFollowEnabled(false, true)
        settle()
        presenter.setFollowEnabled(false, true)
        settle()
        assertEquals(listOf("u2"), follows.map { it.followUserId })
        assertTrue(user.isFollowing)
        assertEquals(listOf(true, false), called("setTabsEnabled").single().second)
    }

    @Test
    fun aBlockedUserIsOfferedUnblockAndFollowBeforeAnyFollow() {
        SignInSteps.withNumber()
        val blocks = component.chatRepositoryProvider.get()
        // The block happens before the presenter exists, so the profile opens already blocked.
        runBlocking { blocks.blockUser("u3") }
        val presenter = presenter()
        presenter.open("u3")
        // Following a blocked user asks the view for the unblock-and-follow dialog and sends no
        // follow.
        presenter.setFollowEnabled(false, true)
        settle()
        assertEquals(1, called("showUnblockAndFollowDialog").size)
        assertTrue(follows.none { it.followUserId == "u3" })

        // Accepting the dialog unblocks u3 and follows them in one step.
        presenter.unblockAndFollow("u3")
        settle()
        assertFalse(blocks.isBlocked("u3"))
        assertEquals(listOf("u3"), follows.map { it.followUserId })
    }

    @Test
    fun leavingAnUnfollowedProfileAsksOnceAndAnUnknownUserShowsNothing() {
        val presenter = presenter()
        presenter.open("u4")
        // Calling setBio twice for u4 records one showMessage, and opening u4 records one
        // showEmptyProfile. The unknown id then adds a second showEmptyProfile and leaves no
        // entity for that id.
        presenter.setBio("u4")
        presenter.setBio("u4")
        assertEquals(1, called("showMessage").size)
        assertEquals(1, called("showEmptyProfile").size)

        presenter.open("nobody")
        assertNull(presenter.getUserEntity()?.takeIf { it.userId == "nobody" })
        assertEquals(2, called("showEmptyProfile").size)
    }

    @Test
    fun ownProfilesNudgeQueueShowsTheCreatorToolsNudgeOnce() {
        // Marked as one's own and visible, the presenter shows the creator tools nudge on resume;
        // the loop settles up to 20 times until the nudge appears. The stop call afterwards adds
        // no second nudge, and the stored count reads 1.
        val presenter = presenter().apply { setSelfProfile(true); setVisibilityFlag(true) }
        presenter.checkPreferenceAndDisplayNudge("onResume", true)
        repeat(20) { if (called("showCreatorToolsNudge").isEmpty()) settle() }
        presenter.checkPreferenceAndDisplayNudge("onStop", true)
        settle()
        assertEquals(listOf(listOf<Any?>(true)), called("showCreatorToolsNudge").map { it.second })
        assertEquals(1, runBlocking { presenter.prefs.getCreatorToolsNudgeShownCount() })
    }

    @Test
    fun aProfileRingsUnseenStoriesUntilTheStoryViewerShowsThem() {
        SignInSteps.withNumber()
        val presenter = presenter()
        presenter.open("u2")
        // The first header carries u2's single active story, s4, marked as unseen.
        val header = called("showProfileHeader").single().second[0] as UserEntity
        assertEquals(listOf("s4"), header.activeStories)
        assertTrue(header.storyUnseen)

        // Loading u2's stories through a separate repository on the shared services causes a
        // second header call; after the 300 ms advance, the entity's story is no longer unseen.
        runBlocking {
            StoryRepository(component.storyServiceProvider.get(), component.chatRepositoryProvider.get(),
                component.storyFetchUseCaseProvider.get()).loadUserStories("u2")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(2, called("showProfileHeader").size)
        assertFalse(presenter.getUserEntity()!!.storyUnseen)
    }

    @Test
    fun ownProfileShowsItsNextScheduledLiveToAModeratorOnly() {
        SignInSteps.withNumber("9000000001") // u1
        val author = feeds.fetchAuthorFeed("u1", false, 0, 1).first().user!!
        // Three days ahead, since 86,400,000 ms is one day.
        val at = System.currentTimeMillis() + 86_400_000L * 3
        author.liveStreamSchedule = LiveStreamSchedule(listOf(LiveStreamScheduleEntry(
            LiveStreamScheduleEntry.ScheduleInfo("sch1", at), LiveStreamScheduleEntry.StreamInfo("Q&A"))))
        val presenter = presenter()
        presenter.open("u1")
        // As long as the viewer is not a moderator, the schedule produces no showStats call.
        assertTrue(called("showStats").isEmpty())

        component.liveStreamInteractorProvider.get().moderator = true
        presenter.reloadAndProcessFeed()
        settle()
        // The second argument of showStats holds the banner list, which contains exactly the live
        // schedule banner.
        val banner = (called("showStats").single().second[1] as List<*>).single() as ProfileBanner.LiveStreamScheduleBanner
        assertEquals("sch1", banner.scheduleId)
        assertEquals("Q&A", banner.title)
        // The banner time is the schedule time formatted as day, short month, hour and minute in
        // the default locale.
        assertEquals(SimpleDateFormat("dd MMM, h:mm a", Locale.getDefault()).format(Date(at)), banner.time)
    }

    @Test
    fun trophiesSetTheHeaderBadgeForVerifiedViewers() {
        SignInSteps.withNumber()
        val trophies = component.gamificationServiceProvider.get() as InMemoryGamificationService
        val game = Badge("g.png", "Level 3", "https://x/game", isGamificationBadge = true)
        val given = Badge("c.png", "Top chef", "https://x/chef")
        val author = feeds.fetchAuthorFeed("u2", false, 0, 1).first().user!!
        author.creatorBadgeDetails = CreatorBadgeDetail(3, listOf(game, given))
        // Each load stores u2's trophy info with the given active flag, clears the recorded calls,
        // opens u2 with a new presenter, and waits up to ten settles for the follower badge with
        // rank "#3". It returns the arguments of showBadge, or an empty list if no badge was
        // shown.
        fun load(active: Boolean, auth: AuthManager = component.authManagerProvider.get()): List<Any?> {
            trophies.put("u2", UserTrophies(TrophyBadgeInfo(TrophyBadgeStatus(active, "Cook-off live"), rankText = "#3")))
            calls.clear()
            presenter(auth).open("u2")
            repeat(10) { if (called("showFollowerBadge").isEmpty()) settle() }
            assertEquals("#3", called("showFollowerBadge").single().second[1])
            return called("showBadge").singleOrNull()?.second.orEmpty()
        }
        // An inactive event falls back to the last badge; an active one keeps its game badge and text.
        assertEquals(listOf("Top chef", "c.png", "https://x/chef", "u2", null, null), load(active = false))
        assertEquals(listOf("Level 3", "g.png", "https://x/game", "u2", "Cook-off live", null), load(active = true))
        // The user's own badge image wins over creator badges that don't start with a game badge.
        author.badge = "own.png"
        author.creatorBadgeDetails = CreatorBadgeDetail(3, listOf(given, game))
        // The creator list now starts with the given badge, so the own image is shown with a null
        // name and an empty link.
        assertEquals(listOf(null, "own.png", "", "u2", null, null), load(active = true))
        // No badge for an unverified viewer (the app's sign-in verifies every number: given to the presenter).
        assertTrue(load(active = true, AuthManager().apply { currentUser = LoggedInUser("u9") }).isEmpty())
    }

    @Test
    fun countsAndLinksAreReadTheWayTheHeaderShowsThem() {
        // Counts under 1000 stay as plain digits. Larger counts are cut, not rounded, to one
        // decimal with K or M, so 1299 gives 1.2K; a trailing .0 is dropped, as 1000 giving 1K
        // shows.
        assertEquals("999", ProfilePresenterMoj.formatCount(999))
        assertEquals("1K", ProfilePresenterMoj.formatCount(1000))
        assertEquals("1.2K", ProfilePresenterMoj.formatCount(1299))
        assertEquals("3.4M", ProfilePresenterMoj.formatCount(3_400_000))
        val presenter = presenter()
        // Only a link whose host is the site maps to that site's app package; a site named in the
        // path, or text that is not a link, gives null.
        assertEquals("com.instagram.android", presenter.fetchPackageDetails("https://www.instagram.com/asha"))
        assertEquals("com.google.android.youtube", presenter.fetchPackageDetails("https://youtu.be/x"))
        assertNull(presenter.fetchPackageDetails("https://example.com/instagram.com"))
        assertNull(presenter.fetchPackageDetails("not a link"))
    }
}
