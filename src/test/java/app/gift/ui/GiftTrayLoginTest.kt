/*
 * A Robolectric test follows a signed-out user who taps the gift button on the home feed. The test
 * checks that the tray records a login request from the "send_gifts" route and that a
 * FragmentLauncherActivity hosting LoginFragment was started. It then runs that launcher by hand
 * with the started intent, enters a number and follows the result back home. The home activity's
 * lifecycle is driven step by step. It is stopped while the sign-in screen covers it and restarted
 * afterwards, so the feed, profile and tray see the same order of calls a device would give them.
 */
package app.gift.ui

import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import app.feed.video.VideoPostViewHolder
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import `in`.calvirio.sharechat.postLoginPrompts.PostLoginActivity
import moj.feature.login.LoginFragment
import moj.feature.virtualgifting.ui.SVGDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed's gift button asks a signed-out user to sign in (the "send_gifts" route) over the home; signed in, the tray lists its gifts. */
@RunWith(RobolectricTestRunner::class)
class GiftTrayLoginTest {
    @Test
    fun signedOutTrayOpensSignInAndListsTheGiftsOnceANumberIsSignedIn() {
        // The controller is kept, not only the activity, because later steps pause, stop and
        // restart the home through it.
        val homeRun = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeRun.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The feed is reached through the home container's fragment at index 1. The !! makes the
        // test fail at once if that container has no video fragment yet.
        val feed = ((home.supportFragmentManager.findFragmentById(R.id.home_container) as VideoHomeContainerFragment)
            .getFragmentAt(1) as VideoProfileContainerFragment).videoFragment()!!
        (feed.binding.recyclerView.findViewHolderForAdapterPosition(0) as VideoPostViewHolder).binding2.gift.performClick()
        // Idling lets the gift button's posted work add the tray and make its login request before
        // the tray is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val tray = home.supportFragmentManager.findFragmentByTag("SVGDialogFragment") as SVGDialogFragment
        assertEquals("send_gifts", tray.navigator.lastLoginRequest?.sourceRoute)

        // nextStartedActivity removes the intent from the shadow's queue, so the later call on the
        // home returns the activity started after sign-in.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LoginFragment::class.java.name, started.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))
        homeRun.pause().saveInstanceState(Bundle()).stop() // the sign-in screen covers the home
        // Building the launcher from the captured intent hands it the extra naming LoginFragment,
        // which is why it holds exactly one fragment.
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, started).setup().get()
        val login = launcher.supportFragmentManager.fragments.single() as LoginFragment
        login.numberInput.setText("9000000001")
        login.next.performClick()
        // The sign-in result is handled on the main looper; idling delivers it before the home and
        // launcher are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The post's author signs in (sent on to the post-login prompts); the sign-in screen closes.
        assertEquals(PostLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
        // The home goes back through restart, start and resume in that order, so its fragments
        // refresh for the signed-in user.
        homeRun.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Back home, the author page beside the post is one's own profile.
        val author = (feed.parentFragment as VideoProfileContainerFragment).profileFragment()!!.profileFragment!!
        assertTrue(author.requireArguments().getBoolean("ARG_IS_SELF_PROFILE"))
        // Gift buttons in the tray that opened while signed out show that the tray loaded its
        // gifts after the sign-in.
        assertTrue(tray.requireView().requireViewById<LinearLayout>(R.id.gift_list).childCount > 0)
    }
}
