/*
 * Runs the video editor container end to end against the app's real component and draft database.
 * video writes a small file and registers a 4000 ms duration for it with the metadata shadow. open
 * starts the editor and waits until its clip count text is filled. The first test picks the file
 * in the gallery and opens the editor from the intent the gallery started. It then saves a draft,
 * decodes the stored JSON layers and reopens the draft through the drafts code. The second test
 * sends save and discard events straight into the editor's event flow. It checks that the save
 * waits for login and that a discarded camera edit finishes with OK.
 */
package `in`.calvirio.camera.editor.main

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.compose.draft.PostDraft
import app.creation.drafts.ComposeDraftUtility
import app.creation.drafts.OpenDraftCoroutine
import app.navigation.MediaSource
import app.navigation.SaveEvent
import app.ralratia.CameraNavigator
import app.storage.DiskUtils
import app.video3.VideoDraftParams
import app.video3.VideoEditingDetailsModel
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import scheduler.SchedulerProvider
import java.io.File
import moj.feature.login.SignInSteps

/** The video editor's container: from the gallery's pick to a saved draft, reopened from the drafts; login and discard. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorContainerTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    /**
     * The generated component gives the same database the app uses, so the drafts the activities
     * write can be read here.
     */
    private val component = app.generatedComponent() as AppComponent
    /**
     * JUnit builds a new instance for each test, so the DAO is fetched once per test.
     */
    private val dao = component.appDatabase.get().getComposeDraftDao()

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun video(): String {
        // The file sits under filesDir/DCIM, and its text is what the copy check reads back later.
        val path = File(app.filesDir, "DCIM/take.mp4").apply { parentFile!!.mkdirs(); writeText("clip") }.path
        // The shadow retriever knows the duration only for this data source, and the value is in
        // milliseconds, as METADATA_KEY_DURATION values are.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.parse(path)), METADATA_KEY_DURATION, "4000")
        return path
    }

    private fun open(intent: Intent): VideoEditorContainerActivity {
        val activity = Robolectric.buildActivity(VideoEditorContainerActivity::class.java, intent).setup().get()
        // A filled tvClips text marks the editor as loaded; the safe calls keep the wait going
        // while the view is missing.
        idle { activity.findViewById<TextView>(R.id.tvClips)?.text?.isNotEmpty() == true }
        return activity
    }

    @Test
    fun aPickedVideoIsSavedAsADraftThatReopensInTheEditor() {
        SignInSteps.withNumber()
        val path = video()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        gallery.onMediaPicked(listOf(path), false)
        // The gallery starts the editor through the application, so the started intent is read
        // from the app's shadow.
        idle { shadowOf(app).peekNextStartedActivity() != null }
        val editor = open(shadowOf(app).nextStartedActivity)
        // One picked file shows as "1 clips".
        assertEquals("1 clips", editor.findViewById<TextView>(R.id.tvClips)!!.text)

        editor.findViewById<TextView>(R.id.btnSaveDraft)!!.performClick()
        idle { editor.isFinishing }
        assertTrue(editor.isFinishing)
        // single() requires exactly one stored camera draft.
        val entity = runBlocking { dao.getCameraComposeDrafts() }.single()
        val draft = ComposeDraftUtility.DRAFT_GSON.fromJson(entity.composeDraft, PostDraft::class.java)
        assertTrue(draft.isFromVideoEditor)
        // The 4000 ms of metadata becomes a postDuration of 4, so the draft stores whole seconds.
        assertEquals(4L, draft.postDuration)
        // The picked file, outside the app's media folders, is copied into the editor's, where the draft keeps it.
        val params = ComposeDraftUtility.DRAFT_GSON.fromJson(draft.veDraftedString, VideoDraftParams::class.java)
        // The draft nests JSON: PostDraft holds the editor params as a string, and their
        // draftedString in turn holds the editing model with its segments.
        val clip = ComposeDraftUtility.DRAFT_GSON.fromJson(params.draftedString, VideoEditingDetailsModel::class.java).videoSegments!!.single().url
        // The clip now lives under the editor's files directory rather than at the picked path.
        assertTrue(clip.startsWith(DiskUtils.getVideoEditorFilesDirectory(app).path))
        // The copy is the only entry in filesToBeDeleted.
        assertEquals(listOf(clip), draft.filesToBeDeleted)
        assertEquals("clip", File(clip).readText())

        // The drafts open it in the editor again, with its clips.
        val utility = ComposeDraftUtility(SchedulerProvider(), component.analyticsEventsUtilProvider.get(), { CameraNavigator() })
        // runBlocking makes the open finish, so the editor intent is queued before the next line
        // reads it.
        runBlocking { OpenDraftCoroutine(null, entity, utility, app, "drafts", false).invoke() }
        val reopened = open(shadowOf(app).nextStartedActivity)
        // A reopened draft reports DRAFT as its source.
        assertEquals(MediaSource.DRAFT, reopened.sourceType)
        assertEquals("1 clips", reopened.findViewById<TextView>(R.id.tvClips)!!.text)
    }

    @Test
    fun aSaveWaitsForTheLoginAndADiscardedCameraEditEndsWithItsResult() {
        // video() rewrites the same path on every call, so the params and both segment extras all
        // name one file with a 4000 ms duration.
        val params = VideoDraftParams("""{"videoSegments":[{"url":"${video()}","speed":1.0,"durationMs":4000}]}""", 4000)
        val editor = open(Intent(app, VideoEditorContainerActivity::class.java)
            .putExtra(VideoEditorContainerActivity.EXTRA_CAMERA_SEGMENTS, """[{"videoPath":"${video()}"}]"""))
        // Segments passed in the intent mark the source as CAMERA.
        assertEquals(MediaSource.CAMERA, editor.sourceType)

        // The save event goes straight into the editor's flow instead of through its buttons.
        editor.videoEditor.eventFlow.tryEmit(SaveEvent.SaveToDraft(params))
        // No user is signed in yet, so the save waits on a login job and nothing is stored.
        idle { editor.viewModel.loginJob != null }
        assertTrue(runBlocking { dao.getCameraComposeDrafts() }.isEmpty())
        SignInSteps.withNumber()
        // Signing in lets the login job finish and clear itself, and the draft is stored after
        // that.
        idle { editor.viewModel.loginJob == null }
        assertEquals(1, runBlocking { dao.getCameraComposeDrafts() }.size)

        val camera = open(Intent(app, VideoEditorContainerActivity::class.java)
            .putExtra(VideoEditorContainerActivity.EXTRA_CAMERA_SEGMENTS, """[{"videoPath":"${video()}"}]"""))
        // A discard from a camera-sourced edit ends the activity with RESULT_OK and stores no
        // draft.
        camera.videoEditor.eventFlow.tryEmit(SaveEvent.Discard)
        idle { camera.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
    }
}
