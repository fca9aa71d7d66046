package `in`.calvirio.sharechat.home.profilemoj

import android.os.Looper
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.feed.profilepostmoj.ProfilePostFragmentMoj
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile screen as the app opens it: a video's author, beside the video. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentMojTest {
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    private fun openAuthorsProfile(): ProfileFragmentMoj {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.home_container) as VideoHomeContainerFragment
        val container = home.getFragmentAt(1) as VideoProfileContainerFragment
        container.openProfile("profileIcon")
        settle()
        return container.profileFragment()!!.profileFragment as ProfileFragmentMoj
    }

    @Test
    fun aVideosAuthorOpensWithTheirNameHandleAndPosts() {
        val profile = openAuthorsProfile()
        assertEquals("Asha", profile.binding2!!.tvFullName.text.toString())
        assertEquals("@asha", profile.headerBinding2!!.textHandle.text.toString())
        val grid = profile.pagerAdapter!!.getFragment(0) as ProfilePostFragmentMoj
        assertEquals(listOf("p1", "p4"), grid.adapter!!.posts.map { it.postId })
    }
}
