package app.gift.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import moj.feature.login.LoginFragment
import moj.feature.virtualgifting.ui.SVGDialogFragment
import navigation2.NavigationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gift tray asks a signed-out user to sign in, for the "send_gifts" route, and closes. */
@RunWith(RobolectricTestRunner::class)
class GiftTrayLoginTest {
    @Test
    fun signedOutTrayOpensSignInAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tray = SVGDialogFragment().apply { arguments = bundleOf("entity_id" to "p1") }
        NavigationUtils.showSvgDialog(activity.supportFragmentManager, tray)
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentLauncherActivity::class.java.name, started.component?.className)
        assertEquals(LoginFragment::class.java.name, started.getStringExtra(FragmentLauncherActivity.EXTRA_FRAGMENT))
        assertEquals("send_gifts", tray.navigator.lastLoginRequest?.sourceRoute)
        assertEquals("", tray.navigator.lastLoginRequest?.sourceReferrer?.interAppHandler)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SVGDialogFragment"))
    }
}
