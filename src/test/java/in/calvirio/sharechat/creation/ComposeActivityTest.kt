/*
 * Drives the video editor into the composer and on into the composer's schedule sheet. The idle
 * helper polls a condition for up to ten seconds, pumping the main looper and sleeping so
 * background work can post back. The schedule helper opens the sheet from the composer, waits for
 * it, and presses the sheet's own Schedule button. The first test follows a fresh edit; the second
 * opens the composer on an already scheduled post and expects a failure toast.
 */
package `in`.calvirio.sharechat.creation

import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import compose.ComposeData
import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The composer from the editor's Next: the edit's video; the schedule sheet sets the time and moves a scheduled post. */
@RunWith(RobolectricTestRunner::class)
class ComposeActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns when the condition holds or after ten seconds, whichever comes first. It never fails
     * by itself, so the assertions that follow are what catch a timeout.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun schedule(compose: ComposeActivity) {
        compose.findViewById<TextView>(R.id.btnSchedule)!!.performClick()
        idle { compose.supportFragmentManager.fragments.any { it is DialogFragment } }
        val sheet = compose.supportFragmentManager.fragments.first { it is DialogFragment }
        // The sheet's button shares the btnSchedule id with the composer's, so it is looked up in
        // the sheet's view, not the activity's.
        sheet.requireView().findViewById<TextView>(R.id.btnSchedule)!!.performClick()
        // The condition is never true, so this always waits the full ten seconds, giving the
        // scheduling work time to finish.
        idle { false }
    }

    @Test
    fun theEditorsNextOpensTheComposerWithTheVideoAndTheSheetSetsItsTime() {
        // A small file gives the clip a real path on disk.
        val path = File(app.cacheDir, "clip.mp4").apply { writeText("clip") }.path
        // Registers a 3000 ms duration for that path with the shadow retriever, so the editor can
        // read the clip length.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(path)), METADATA_KEY_DURATION, "3000")
        val editor = Robolectric.buildActivity(VideoEditorContainerActivity::class.java,
            Intent(app, VideoEditorContainerActivity::class.java).putExtra(GalleryActivity.EXTRA_GALLERY_ITEMS, "[\"$path\"]")).setup().get()
        // The clips label filling in shows the editor has loaded the clip.
        idle { editor.findViewById<TextView>(R.id.tvClips)?.text?.isNotEmpty() == true }
        editor.findViewById<TextView>(R.id.btnNext)!!.performClick()
        idle { shadowOf(editor).peekNextStartedActivity() != null }

        // nextStartedActivity takes the intent the editor fired, so the composer is built from
        // exactly what Next sent.
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        assertEquals(path, compose.viewModel.draft.mediaUri?.path)
        assertTrue(compose.viewModel.draft.isFromVideoEditor)
        schedule(compose)
        assertTrue(compose.viewModel.draft.scheduleTime > 0)
        assertTrue(compose.findViewById<TextView>(R.id.tvSchedule)!!.text.isNotEmpty())
    }

    @Test
    fun aScheduledPostTheBackendDoesNotKnowIsNotMoved() {
        // Gson turns a ComposeData with a content id and a time one hour ahead into the extra the
        // composer reads, so it opens as an already scheduled post.
        val data = com.google.gson.Gson().toJson(ComposeData(contentId = "gone", scheduleTime = System.currentTimeMillis() + 3_600_000))
        val compose = Robolectric.buildActivity(ComposeActivity::class.java,
            Intent(app, ComposeActivity::class.java).putExtra(ComposeActivity.EXTRA_COMPOSE_DATA, data)).setup().get()
        schedule(compose)
        idle { ShowToastText() != null }
        assertEquals("RE_SCHEDULE_FAILED", ShowToastText())
        // The composer stays open after the failed move.
        assertTrue(!compose.isFinishing)
    }

    /**
     * Null until a toast has been shown.
     */
    private fun ShowToastText(): String? = ShadowToast.getTextOfLatestToast()
}
