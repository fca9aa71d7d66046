/*
 * Robolectric tests open the gift tray dialog in a bare AppCompatActivity and check each step of
 * sending a gift. Each test opens the tray for a post and its creator, taps the first gift button,
 * and advances the main looper to see what follows. The fan signed in by a field and the gifting
 * service taken from the app component are shared by the tray and the test. The test sets the
 * fan's coins with credit and reads the outcome with balance and sent. In the first test the steps
 * are timed: the gift text shows at once, the chat prompt replaces it after one second, and three
 * seconds later the tray is gone and the leaderboard screen has been started.
 */
package app.gift.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import moj.feature.virtualgifting.ui.SVGDialogFragment
import navigation2.NavigationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import moj.feature.login.SignInSteps

/** The gift tray's gifting bar, opened as the feed's gift button opens it. */
@RunWith(RobolectricTestRunner::class)
class GiftTrayGiftingTest {
    /**
     * The service is read through the application's component, so the test credits and inspects
     * the same gifting service the tray charges.
     */
    private val component = (RuntimeEnvironment.getApplication() as FullApplication).componentManager.generatedComponent() as AppComponent
    /**
     * Property initializers run in the order written, so the fan is signed in before the activity
     * is built and before any tray opens.
     */
    private val fan = SignInSteps.withNumber()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun openTray(): SVGDialogFragment {
        val tray = SVGDialogFragment().apply { arguments = bundleOf("entity_id" to "p1", "creator_id" to "u9") }
        NavigationUtils.showSvgDialog(activity.supportFragmentManager, tray)
        // Idling runs the queued fragment transaction, so the tray's view exists before the caller
        // looks anything up in it.
        shadowOf(Looper.getMainLooper()).idle()
        return tray
    }

    private fun SVGDialogFragment.sendFirstGift() {
        (requireView().requireViewById<LinearLayout>(R.id.gift_list).getChildAt(0) as Button).performClick()
        // The click posts its work to the main looper; idling lets the gift be charged and the
        // animation text set before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstGiftPlaysThenPromptsTheChatThenOpensTheLeaderboard() {
        // Five coins are enough for one gift, and they give the balance a known start: 5 minus the
        // one Rose is the 4 asserted below.
        component.giftingServiceProvider.get().credit(fan, 5)
        val tray = openTray()
        tray.sendFirstGift()
        assertEquals("Rose x1", tray.requireView().requireViewById<TextView>(R.id.animation).text.toString())
        assertEquals(4L, component.giftingServiceProvider.get().balance(fan))

        // idleFor moves the looper clock forward, running anything posted with a delay of up to
        // one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, tray.requireView().requireViewById<View>(R.id.viewChatSnackBar).visibility)
        assertEquals(View.GONE, tray.requireView().requireViewById<View>(R.id.animation).visibility)

        // Three more seconds, four in all since the tap, is when the tray starts the leaderboard
        // and dismisses itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        val leaderboard = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationUtils.RN_ACTIVITY, leaderboard.component?.className)
        assertTrue(leaderboard.getStringExtra(NavigationUtils.EXTRA_SCREEN_DATA)!!.contains("/liveleaderboard"))
        // No fragment is found under the tray's tag, so the tray was dismissed once the
        // leaderboard started.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SVGDialogFragment"))
    }

    @Test
    fun senderWithoutCoinsIsSentToTheWallet() {
        // This test gives the fan no credit, so the tap goes to the wallet screen and no gift is
        // recorded as sent.
        openTray().sendFirstGift()
        val wallet = shadowOf(activity).nextStartedActivity
        assertTrue(wallet.getStringExtra(NavigationUtils.EXTRA_SCREEN_DATA)!!.contains("/wallet"))
        assertTrue(component.giftingServiceProvider.get().sent.isEmpty())
    }
}
