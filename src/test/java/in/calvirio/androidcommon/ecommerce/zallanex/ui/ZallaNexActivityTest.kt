/*
 * Opens the campaign activity under Robolectric and walks its details page. The tests start the
 * camera for a post, show the brief in a WebView with the user's cookie, decline through a dialog,
 * and check the toast for each refused schedule. The helpers open a campaign by id, wait on
 * conditions by pumping the main looper, and click buttons by their string resource in the page's
 * first column.
 */
package `in`.calvirio.androidcommon.ecommerce.zallanex.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import app.camera.params.CameraNavigateParam
import com.google.gson.Gson
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.PageState
import `in`.calvirio.camera.snap.SnapCameraActivity
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import moj.feature.login.SignInSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A campaign's screens: its details, the camera for a post, the brief with the user's cookies, the decline sheet. */
@RunWith(RobolectricTestRunner::class)
class ZallaNexActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication

    /**
     * Polls until the condition holds or 10 seconds pass, idling the main looper and sleeping 10
     * ms each round. It never fails by itself, so an assertion follows each call, and a condition
     * of false simply waits the full 10 seconds.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns only once loading has ended and the page has content to click.
     */
    private fun open(id: String): ZallaNexActivity {
        val activity = Robolectric.buildActivity(ZallaNexActivity::class.java,
            Intent(app, ZallaNexActivity::class.java).putExtra(ZallaNexActivity.EXTRA_CAMPAIGN_ID, id)).setup().get()
        idle { activity.getCampaignDetailsViewModel().state.value.pageState !is PageState.Loading && page(activity).childCount > 0 }
        return activity
    }

    private fun page(activity: ZallaNexActivity) = activity.findViewById<ViewGroup>(R.id.compose_page)!!

    /**
     * Clicks the first Button in the page's first column whose text is the given string; if no
     * button matches, first() throws.
     */
    private fun click(activity: ZallaNexActivity, text: Int) {
        val column = page(activity).getChildAt(0) as ViewGroup
        (0 until column.childCount).map { column.getChildAt(it) }.first { it is Button && it.text == activity.getString(text) }.performClick()
        idle { false }
    }

    @Test
    fun aCampaignOpensTheCameraWithItsClipAndItsBriefWithTheUsersCookie() {
        // The signed-in user's id is kept so it can be found in the brief's cookie.
        val me = SignInSteps.withNumber()
        val campaign = open("c1")
        assertEquals(1, page(campaign).childCount)
        assertEquals("Monsoon moves · RainCo", ((page(campaign).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)

        click(campaign, R.string.campaign_create)
        idle { shadowOf(campaign).peekNextStartedActivity() != null }
        val camera = shadowOf(campaign).nextStartedActivity
        assertEquals(SnapCameraActivity::class.java.name, camera.component?.className)
        // The camera receives its parameters as JSON, which are read back into
        // CameraNavigateParam.
        val param = Gson().fromJson(camera.getStringExtra(SnapCameraActivity.EXTRA_PARAM), CameraNavigateParam::class.java)
        assertEquals("p3" to "#monsoonmoves", param.clipId to param.tagName)

        // The brief replaces the page content with a WebView for this campaign and sets the title.
        click(campaign, R.string.campaign_brief)
        val web = page(campaign).getChildAt(0) as WebView
        assertEquals("https://clipstream.example/brief/c1", shadowOf(web).lastLoadedUrl)
        assertEquals("Campaign brief", campaign.title)
        assertTrue(CookieManager.getInstance().getCookie("https://clipstream.example/brief/c1").contains("userId=$me"))
        // Going back removes the WebView and leaves the single details child again.
        campaign.onBackPressedDispatcher.onBackPressed()
        idle { page(campaign).getChildAt(0) !is WebView }
        assertTrue(page(campaign).getChildAt(0) !is WebView)
        assertEquals(1, page(campaign).childCount)
    }

    @Test
    fun declineAsksWithTheCampaignsTextsAndRemovesIt() {
        val campaign = open("c1")
        click(campaign, R.string.campaign_not_interested)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Decline Monsoon moves?", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { campaign.getCampaignDetailsViewModel().state.value.pageState == PageState.Declined }
        assertEquals(campaign.getString(R.string.campaign_declined), ((page(campaign).getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
        // Opening c1 afresh finds it NotFound, so the decline outlasts the activity.
        assertEquals(PageState.NotFound, open("c1").getCampaignDetailsViewModel().state.value.pageState)

        // A campaign with no texts of its own asks with the app's.
        val other = open("c2")
        click(other, R.string.campaign_not_interested)
        assertEquals(other.getString(R.string.decline_request), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // Cancelling with the negative button leaves the campaign Active.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle { false }
        assertTrue(other.getCampaignDetailsViewModel().state.value.pageState is PageState.Active)
    }

    @Test
    fun eachRefusedScheduleIsToldOnce() {
        val campaign = open("c1")
        // Each call is refused with one toast, so after each round the count equals the number of
        // rounds so far.
        for (refusals in 1..2) {
            campaign.onPostScheduled(1L, null, null, "h1")
            idle { ShadowToast.shownToastCount() == refusals }
            assertEquals(refusals, ShadowToast.shownToastCount())
        }
        assertEquals(campaign.getString(R.string.campaign_schedule_refused), ShadowToast.getTextOfLatestToast())
    }
}
