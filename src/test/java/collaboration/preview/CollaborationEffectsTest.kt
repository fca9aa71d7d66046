/*
 * Starts the collaborator preview and search activities, calls their view models directly, and
 * checks what each screen does once the main looper has run. Accept shows the given message as a
 * toast and finishes. Back finishes without a toast. A picked collaborator comes back as an OK
 * result whose extras carry its id, handle and thumbnail.
 */
package collaboration.preview

import android.app.Activity
import android.os.Looper
import app.collaboration.SetResultBase
import collaborationmodel.CollaborationCta
import moj.feature.collaboration.ui.CollaboratorPreviewActivity
import moj.feature.collaboration.ui.CollaboratorSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The collaboration screens act on their view models' effects. */
@RunWith(RobolectricTestRunner::class)
class CollaborationEffectsTest {
    /**
     * Effects reach the activity through the main looper, so each test idles it before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun acceptShowsItsMessageAndClosesThePreview() {
        val activity = Robolectric.buildActivity(CollaboratorPreviewActivity::class.java).setup().get()
        activity.viewModel.onCtaClicked(CollaborationCta.ACCEPT, "Request accepted")
        idle()
        assertEquals("Request accepted", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesThePreviewWithoutAToast() {
        val activity = Robolectric.buildActivity(CollaboratorPreviewActivity::class.java).setup().get()
        // Back ignores the message text passed with it.
        activity.viewModel.onCtaClicked(CollaborationCta.BACK_ARROW, "ignored")
        idle()
        // Robolectric resets toasts between tests, so null here means this test showed none.
        assertNull(ShadowToast.getLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPickedCollaboratorGoesBackAsTheResult() {
        val activity = Robolectric.buildActivity(CollaboratorSearchActivity::class.java).setup().get()
        // Only the id, handle and thumbnail extras are checked; the other two values passed here
        // are never looked at.
        activity.viewModel.onUserSelected(SetResultBase.Collaborator("u9", "asha_k", "Asha", "thumb.png", "Hindi"))
        idle()
        // The shadow exposes the result code and intent that the activity set.
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("u9", result.resultIntent.getStringExtra("userId"))
        assertEquals("asha_k", result.resultIntent.getStringExtra("handleName"))
        assertEquals("thumb.png", result.resultIntent.getStringExtra("profileThumbUrl"))
        assertTrue(activity.isFinishing)
    }
}
