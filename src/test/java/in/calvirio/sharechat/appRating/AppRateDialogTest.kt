/*
 * Opens AppRateDialog through FragmentLauncherActivity, fills in stars and feedback, and submits
 * them. It then checks what reached the in-memory rating service, what the session manager saved,
 * and whether the dialog stayed open. The service comes from the app component, and its offline
 * flag makes a send fail.
 */
package `in`.calvirio.sharechat.appRating

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import backend.InMemoryAppRatingService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.appRating.data.AppRatingSessionManager
import `in`.calvirio.sharechat.appRating.ui.AppRateDialog
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rating dialog, opened by the fragment launcher: the user gives stars and feedback and sends them. */
@RunWith(RobolectricTestRunner::class)
class AppRateDialogTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val service = (app.generatedComponent() as AppComponent).appRatingServiceProvider.get() as InMemoryAppRatingService
    /**
     * Built on the same application, so it reads the values the dialog stores.
     */
    private val session = AppRatingSessionManager(app)

    /**
     * Returns the launcher so a test can look the dialog up again. The feedback has spaces around
     * it to show they are trimmed before sending.
     */
    private fun openAndRate(stars: Float): FragmentLauncherActivity {
        val intent = Intent(app, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, AppRateDialog::class.java.name)
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, Bundle().apply { putString("REFERRER", "home") })
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        // The dialog is found under its class name as tag. requireView throws if the dialog has no
        // view yet.
        val view = dialogIn(launcher)!!.requireView()
        view.requireViewById<RatingBar>(R.id.rating_bar).rating = stars
        view.requireViewById<EditText>(R.id.et_feedback).setText(" smooth videos ")
        view.requireViewById<View>(R.id.btn_submit_rating).performClick()
        // The submission's results are posted to the main looper, so it is idled before anything
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return launcher
    }

    private fun dialogIn(launcher: FragmentLauncherActivity) =
        launcher.supportFragmentManager.findFragmentByTag(AppRateDialog::class.java.name) as AppRateDialog?

    @Test
    fun aRatingIsSentSavedAndTheDialogCloses() {
        val launcher = openAndRate(4f)
        assertTrue(session.lastShownMillis > 0)
        // The 4f rating arrives as the integer 4, and the feedback arrives without its surrounding
        // spaces.
        assertEquals(listOf(InMemoryAppRatingService.Rating(4, "smooth videos")), service.received)
        assertEquals(4, session.rating)
        // A successful send dismisses the dialog, so the tag lookup finds nothing.
        assertNull(dialogIn(launcher))
    }

    @Test
    fun aFailedSendSavesNothingAndSaysSoWhileNoStarsSendNothing() {
        service.offline = true
        val launcher = openAndRate(3f)
        // A failed send leaves the stored rating at 0 and keeps the dialog open with its error
        // shown.
        assertEquals(0, session.rating)
        assertEquals(View.VISIBLE, dialogIn(launcher)!!.requireView().requireViewById<View>(R.id.tv_rating_error).visibility)

        service.offline = false
        dialogIn(launcher)!!.requireView().requireViewById<View>(R.id.btn_submit_rating).let {
            // The same dialog is reused with zero stars while the service is back online. The
            // empty received list shows that a zero rating is never sent and that the failed
            // attempt recorded nothing either.
            dialogIn(launcher)!!.requireView().requireViewById<RatingBar>(R.id.rating_bar).rating = 0f
            it.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.received.isEmpty())
    }
}
