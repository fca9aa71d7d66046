/*
 * Robolectric tests drive the profile screen through real activities and fragments: the home
 * activity starts from the package's launch intent, the main looper is drained, and the home
 * container's second page opens a profile whose bindings, pager and child sheets are then read or
 * clicked. Backend effects are checked on services taken from the application's generated
 * component, so follows, blocks and saves made by one step are seen by later steps and by profiles
 * opened again in the same test. Activities the code starts are taken from the shadow
 * application's started-intent queue and built by hand, since Robolectric does not launch them
 * itself.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.os.Looper
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View.MeasureSpec
import java.time.Duration
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import android.widget.TextView
import app.share.actions.ActionIcon
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.video.lite.R as LiteR
import moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment
import moj.feature.share.ui.ShareFragment
import `in`.calvirio.sharechat.home.profilemoj.socialmedia.SocialMediaLinkFragment
import org.junit.Test
import android.widget.Button
import `in`.calvirio.sharechat.settings.accounts.MojEditProfileActivity
import moj.feature.creatorhub.R as HubR
import moj.feature.creatorhub.creatorTools.CreatorToolsBottomSheet
import moj.feature.creatorhub.profileViews.view.ProfileViewsEntryBottomSheet
import moj.feature.creatorhub.profileViews.view.ProfileViewsListActivity
import moj.feature.login.SignInSteps
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The profile screen as the app opens it: a video's author, beside the video (one's own once signed in), or a user on their
 * own screen; following (the header's and the toolbar's Follow) and blocking them; one's own posts, edit, creator hub and viewers.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, for taps where the labels are
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentMojTest {
    /**
     * A getter, so the component is looked up from the running application at each use rather than
     * stored when the test class is built.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as FullApplication).generatedComponent() as AppComponent

    /**
     * Drains the main looper five times with a 20 ms pause between passes, so results that
     * background threads post to the main thread after one pass still run in a later pass; the
     * whole wait is about 100 ms, and tests that need longer loop on settle() until their own
     * deadline.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Starts the home activity, takes the container at index 1 of the home pager, asks it to open
     * a profile with the source "profileIcon", and returns the inner profile fragment; the casts
     * and !! make the test fail at once if any step yields another fragment or none.
     */
    private fun openAuthorsProfile(): ProfileFragmentMoj {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent of the app's own package makes the activity start as from the
        // launcher; setup() takes it through create, start and resume.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        // The work started during setup is drained before the container is looked up by id.
        settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.home_container) as VideoHomeContainerFragment
        val container = home.getFragmentAt(1) as VideoProfileContainerFragment
        // Opening the profile runs asynchronously, so settle() lets its fragment be added and its
        // user loaded before the caller reads bindings.
        container.openProfile("profileIcon")
        settle()
        return container.profileFragment()!!.profileFragment as ProfileFragmentMoj
    }

    @Test
    fun aVideosAuthorOpensWithTheirNameHandleAndPostsAndATileOpensThePlayerThere() {
        val profile = openAuthorsProfile()
        // The header shows the author's full name, and the handle with an @ in front.
        assertEquals("Asha", profile.binding2!!.tvFullName.text.toString())
        assertEquals("@asha", profile.headerBinding2!!.textHandle.text.toString())
        // Page 0 of the profile pager is the posts grid; its adapter lists the author's posts in
        // order, here two.
        val grid = profile.pagerAdapter!!.getFragment(0) as ProfilePostFragmentMoj
        assertEquals(listOf("p1", "p4"), grid.adapter!!.posts.map { it.postId })

        // A RecyclerView only creates view holders once laid out, so the grid is measured and laid
        // out before position 1 is looked up; the raw ints 1080 and 1920 read as MeasureSpecs of
        // UNSPECIFIED mode with those sizes.
        val tiles = grid.recyclerView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        // Clicking the second tile, post p4, starts the player with an intent the shadow
        // application records.
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The recorded intent is replayed into a FragmentLauncherActivity built by hand.
        val player = Robolectric.buildActivity(FragmentLauncherActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        settle()
        val playing = player.supportFragmentManager.fragments.first() as `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
        // The player opens at the tapped post: its current index resolves to p4, not to the first
        // post p1.
        assertEquals("p4", playing.mAdapter.getPostModel(playing.currentIndex)!!.postId)
    }

    /** A finger on [view] where it is drawn on screen: the window hands the touch to what lies on top there. */
    private fun tap(view: View) {
        // Time is moved on one second first, so delayed posts and animations on the main looper
        // have run before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The whole window is measured at its current size and laid out, so each view's position
        // in the window is up to date.
        val root = view.rootView.apply {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            layout(0, 0, width, height)
            repeat(2) { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) } // the pager scrolls to its page, and ends there
        }
        settle()
        // getLocationInWindow fills the view's top-left corner; the touch goes to the centre, so a
        // view at (40, 300) sized 200 by 60 is touched at (140, 330).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        // A down then an up at one point is a click; dispatching from the root lets the views' own
        // hit testing pick the receiver, so a view covered by another does not get the click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        settle()
    }

    @Test
    fun theFollowButtonFollowsTheAuthorOnceAndTheBackendCountsIt() {
        val app = RuntimeEnvironment.getApplication()
        // The id returned by sign-in is kept to open one's own profile at the end.
        val me = SignInSteps.withNumber("9000000003")
        val profile = openAuthorsProfile()
        // The author's followers, following and likes, as the user backend holds them.
        assertEquals(listOf("12", "3", "45"), with(profile.binding2!!) { listOf(textFollowing, textViews, textLocation) }.map { it.text.toString() })
        // The toolbar's Follow (where the home's top bar lies) follows; the header's, now Following, follows no more.
        for (follow in listOf(profile.headerBinding2!!.textFollowLabel, profile.binding2!!.textName)) {
            tap(follow)
            // The follow list is read after each tap, so it checks both that the first tap adds u1
            // and that the second leaves u1 as the only entry, neither adding a duplicate nor
            // removing it.
            assertEquals(listOf("u1"), (component.userServiceProvider.get() as InMemoryUserService).follows.map { it.followUserId })
        }
        assertEquals(profile.getString(LiteR.string.following), profile.binding2!!.textName.text.toString())
        // The first count moves from 12 to 13 once, matching the single follow.
        assertEquals("13", profile.binding2!!.textFollowing.text.toString())
        // Opened again, the profile reads the follow and the count from the user backend.
        val reopened = openAuthorsProfile().binding2!!
        assertEquals(profile.getString(LiteR.string.following) to "13", reopened.textName.text.toString() to reopened.textFollowing.text.toString())
        // One's own profile counts the follow among one's following.
        navigation2.NavigationUtils.openProfile(app, me, "profile_views")
        val own = Robolectric.buildActivity(FragmentLauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        // The field that showed the author's second count, 3, shows 1 here, the one follow made
        // above.
        assertEquals("1", (own.supportFragmentManager.fragments.first() as ProfileFragmentMoj).binding2!!.textViews.text.toString())
    }

    @Test
    fun theMenuBlocksTheAuthorThroughTheBlockSheet() {
        // Signs in with the helper's default number before the profile opens.
        SignInSteps.withNumber()
        val profile = openAuthorsProfile()
        // The header's menu icon opens a ShareFragment as a child of the profile, found by its
        // tag.
        profile.headerBinding2!!.menuIcon.performClick()
        settle()
        val share = profile.childFragmentManager.findFragmentByTag("ShareFragment") as ShareFragment
        // The shown option whose ActionIcon type is BLOCK is clicked; first throws if there is
        // none, failing the test.
        share.onOptionClicked(share.shown.first { (it as? ActionIcon)?.type == ActionIcon.ActionType.BLOCK })
        settle()
        val sheet = profile.childFragmentManager.findFragmentByTag("BlockUserFragment") as BlockUserBottomSheetFragment
        // Confirming in the block sheet starts the block, which completes off the main thread.
        sheet.requireView().requireViewById<TextView>(R.id.block_button).performClick()
        val blocks = component.chatRepositoryProvider.get()
        // The block is polled for up to 10 seconds, settling between checks; a timeout falls
        // through to the assertion below and fails there.
        val end = System.currentTimeMillis() + 10_000
        while (!blocks.isBlocked("u1") && System.currentTimeMillis() < end) settle()
        assertTrue(blocks.isBlocked("u1"))

        // The toolbar's Follow now offers to unblock first.
        tap(profile.headerBinding2!!.textFollowLabel)
        // The latest AlertDialog is the unblock prompt; its message names the author's handle
        // without the @.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("asha will be able to see your posts and send you messages again.", shadowOf(dialog).message.toString())
        // The positive button both unblocks and follows: afterwards u1 is no longer blocked and is
        // the only entry in the follow list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(blocks.isBlocked("u1"))
        assertEquals(listOf("u1"), (component.userServiceProvider.get() as InMemoryUserService).follows.map { it.followUserId })
    }

    /** The app started, the user of [number] signed in from the feed, and the first post's author page opened. */
    private fun openOwnProfileSignedIn(number: String): Pair<ActivityController<HomeActivity>, ProfileFragmentMoj> {
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept, not just the activity, so a test can pause and resume the home
        // screen around another activity.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        settle()
        val container = (controller.get().supportFragmentManager.findFragmentById(R.id.home_container) as VideoHomeContainerFragment)
            .getFragmentAt(1) as VideoProfileContainerFragment
        // Sign-in goes through the nudge on the video page before the profile opens, so the
        // profile is opened as the signed-in user.
        SignInSteps.throughTheNudge(container.videoFragment()!!, number)
        container.openProfile("profileIcon")
        settle()
        return controller to container.profileFragment()!!.profileFragment as ProfileFragmentMoj
    }

    @Test
    fun theSignedInUsersOwnPostOpensTheirOwnProfileWithEditCreatorHubAndViewers() {
        val app = RuntimeEnvironment.getApplication()
        val profile = openOwnProfileSignedIn("9000000001").second
        val grid = profile.pagerAdapter!!.getFragment(0) as ProfilePostFragmentMoj
        // The same two posts show as on the author's profile, since here the first post's author
        // is the signed-in user.
        assertEquals(listOf("p1", "p4"), grid.adapter!!.posts.map { it.postId })
        // The tab strip shows each tab's icon, no name.
        val strip = profile.binding!!.tabLayout
        // There must be more than one tab, and each one has an icon and a null or empty text.
        assertTrue(strip.tabCount > 1 && (0 until strip.tabCount).all { strip.getTabAt(it)!!.run { icon != null && text.isNullOrEmpty() } })
        // On one's own profile the action button starts edit profile; the started activity is
        // checked by class name.
        profile.binding2!!.btnProfileAction.performClick()
        assertEquals(MojEditProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // btnGaltaNo is shown here, and its click adds exactly one CreatorToolsBottomSheet among
        // the child fragments.
        assertEquals(View.VISIBLE, profile.binding2!!.btnGaltaNo.visibility)
        profile.binding2!!.btnGaltaNo.performClick()
        settle()
        assertEquals(1, profile.childFragmentManager.fragments.filterIsInstance<CreatorToolsBottomSheet>().size)
        profile.cheersBinding!!.root.performClick()
        settle()
        // single() fails the test if the cheers root adds no viewers sheet or more than one.
        val viewers = profile.childFragmentManager.fragments.filterIsInstance<ProfileViewsEntryBottomSheet>().single()
        viewers.requireView().requireViewById<Button>(HubR.id.btn_see_all).performClick()
        assertEquals(ProfileViewsListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun afterASaveInEditProfileTheOwnProfileShowsWhatWasSaved() {
        // home is the controller, so the home activity can be paused while edit profile is in
        // front and resumed after, as when coming back to it.
        val (home, profile) = openOwnProfileSignedIn("9000000001")
        profile.binding2!!.btnProfileAction.performClick()
        home.pause()
        val edit = Robolectric.buildActivity(MojEditProfileActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // The form is only filled once the presenter's user has loaded; this wait and the save's
        // below share one 10-second deadline.
        while (edit.presenter.userEntity == null && System.currentTimeMillis() < end) settle()
        edit.binding.rowUsername.etValue.setText("Asha Rao")
        edit.binding.confirmEdit.performClick()
        while (!edit.isFinishing && System.currentTimeMillis() < end) settle()
        // The profile is checked after the home activity resumes and the looper settles, on the
        // same fragment instance opened before the edit.
        home.resume()
        settle()
        assertEquals("Asha Rao", profile.binding2!!.tvFullName.text.toString())
    }

    @Test
    fun aProfileOpensOnItsOwnScreenForAUserId() {
        val app = RuntimeEnvironment.getApplication()
        // A profile opened by user id alone starts its own FragmentLauncherActivity whose first
        // fragment is the profile.
        navigation2.NavigationUtils.openProfile(app, "u2", "profile_views")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        settle()
        val profile = activity.supportFragmentManager.fragments.first() as ProfileFragmentMoj
        assertEquals("@ravi_cooks", profile.headerBinding2!!.textHandle.text.toString())

        // A viewer the backend holds no posts of fails to load: the screen goes back.
        navigation2.NavigationUtils.openProfile(app, "u21", "profile_views")
        val unknown = Robolectric.buildActivity(FragmentLauncherActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        assertTrue(unknown.isFinishing)
    }

    @Test
    fun theAuthorsLinksOpenInTheirLinksSheet() {
        val profile = openAuthorsProfile()
        // The links' "more", as the header wires it for a user with links.
        clicks.SocialMoreClickListener(profile, 6, profile.presenter.getUserEntity()!!).onClick(profile.binding2!!.ivMore)
        settle()
        // The links sheet is found by its TAG among the profile's child fragments; its links load
        // asynchronously, so they are polled for up to five seconds before the one link is
        // compared.
        val sheet = profile.childFragmentManager.findFragmentByTag(SocialMediaLinkFragment.TAG) as SocialMediaLinkFragment
        val end = System.currentTimeMillis() + 5_000
        while (sheet.links.isEmpty() && System.currentTimeMillis() < end) settle()
        assertEquals(listOf("instagram.com/asha.rao"), sheet.links)
    }
}
