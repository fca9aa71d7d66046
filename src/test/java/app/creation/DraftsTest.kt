/*
 * Exercises the coroutines that list, select, open and delete camera drafts kept in the compose
 * table of a test database. Each draft is a ComposeEntity row with category CAMERA whose
 * composeDraft holds the PostDraft as Gson JSON from the utility; the view model exposes the list
 * through draftListState and the chosen action through screenState. Coroutines run on IO while the
 * main looper is pumped, because their results hop back to the main thread. OpenDraftCoroutine
 * either starts an activity from a real Robolectric activity or calls the CameraNavigator that the
 * utility gets from its provider lambda.
 */
package app.creation

import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import app.compose.draft.PostDraft
import app.creation.drafts.ComposeDraftUtility
import app.creation.drafts.DeleteDraftsCoroutine
import app.creation.drafts.FetchDraftsCoroutine
import app.creation.drafts.OpenDraftCoroutine
import app.creation.drafts.SelectDraftCoroutine
import app.ralratia.CameraNavigator
import component.AppComponent
import compose.draft.ComposeEffect
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.creation.drafts.ComposeDraftViewModel
import `in`.calvirio.sharechat.creation.service.ComposeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scheduler.SchedulerProvider
import sharechat.library.cvo.ComposeEntity
import sharechat.library.storage.DatabaseFactory
import java.io.File

/** The camera drafts: listed from the compose table, selected, opened in the editor or camera, deleted. */
@RunWith(RobolectricTestRunner::class)
class DraftsTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val navigator = CameraNavigator()
    /**
     * The provider always returns this one navigator, so its last recorded call can be read after
     * opening a draft.
     */
    private val utility = ComposeDraftUtility(
        SchedulerProvider(), (app.generatedComponent() as AppComponent).analyticsEventsUtilProvider.get(), { navigator },
    )
    private val repository = ComposeRepository(DatabaseFactory.getTestDatabase(app), SchedulerProvider())
    private val vm = ComposeDraftViewModel(app, repository, utility)
    /**
     * A real file, so drafts pointing at it count as having media; gone.mp4 is never written.
     */
    private val video = File(app.cacheDir, "take.mp4").apply { writeText("video") }

    /**
     * Launches on IO and pumps the main looper every 5 ms until the job completes or 10 s pass.
     */
    private fun run(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Media defaults to the existing video before configure runs, so configure can override it, as
     * draft 3 does.
     */
    private fun draft(id: Long, configure: PostDraft.() -> Unit) = PostDraft().apply { mediaUri = Uri.fromFile(video); configure() }
        .also { d -> run { repository.appDatabase.getComposeDraftDao().insert(ComposeEntity().apply { this.id = id; category = "CAMERA"; composeDraft = utility.gson.toJson(d) }) } }

    @Test
    fun draftsWithMediaAreListedDuetsFilteredSelectedAndDeleted() {
        draft(1) { isFromVideoEditor = true }
        draft(2) { authorIdOfDuet = "u7"; duetPath = "/duet.mp4"; cameraDraftVideoDetails = "{}" }
        draft(3) { mediaUri = Uri.fromFile(File(app.cacheDir, "gone.mp4")) }

        run { FetchDraftsCoroutine(vm, filterEnabled = false).invoke() }
        // Draft 3's media file is missing, so only two drafts are listed, 2 before 1.
        assertEquals(listOf(2L, 1L), vm.draftListState.value.drafts.map { it.id })
        // With filtering on one draft is left, the editor draft with id 1 as checked below.
        run { FetchDraftsCoroutine(vm, filterEnabled = true).invoke() }
        val editorDraft = vm.draftListState.value.drafts.single()

        // The repository's last draft tag is carried into the open effect as draftTagToAdd.
        repository.lastDraftTag = "#travel"
        run { SelectDraftCoroutine(vm, editorDraft.composeDraft, editorDraft.id).invoke() }
        val open = vm.screenState.value as ComposeEffect.StartCameraOrEdit
        assertEquals(1L, open.openRequest.draftId)
        assertEquals("#travel", open.draftTagToAdd)
        // A draft whose media is gone opens nothing.
        run { SelectDraftCoroutine(vm, PostDraft(), 3).invoke() }
        assertEquals(ComposeEffect.ProgressBarChange(false), vm.screenState.value)

        // Deleting both listed ids leaves the table with no listable drafts.
        run { DeleteDraftsCoroutine(vm, listOf(1L, 2L)).invoke() }
        run { FetchDraftsCoroutine(vm, filterEnabled = false).invoke() }
        assertTrue(vm.draftListState.value.drafts.isEmpty())
    }

    @Test
    fun anOpenedDraftGoesToTheEditorTheDuetCameraOrTheCamera() {
        // A fully set-up activity, so started intents and finishing can be read from its shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each open wraps the draft in entity 5 and passes no view model; finish says whether the
        // launching activity should finish.
        val open = { d: PostDraft, finish: Boolean ->
            val entity = ComposeEntity().apply { id = 5; composeDraft = utility.gson.toJson(d) }
            run { OpenDraftCoroutine(null, entity, utility, activity, "drafts", finish).invoke() }
        }
        // An editor draft starts the editor activity with the media path and, with finish true,
        // finishes the activity.
        open(PostDraft().apply { mediaUri = Uri.fromFile(video); isFromVideoEditor = true }, true)
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(ComposeDraftUtility.EDITOR_ACTIVITY, editor.component?.className)
        assertEquals(video.path, editor.getStringExtra(ComposeDraftUtility.EXTRA_MEDIA_PATH))
        assertTrue(activity.isFinishing)

        val camera = PostDraft().apply { mediaUri = Uri.fromFile(video); cameraDraftVideoDetails = "{\"ratio\":1}"; videoDuration = 4000 }
        // The device reports no camera feature yet, so this draft only shows a toast.
        open(camera, false)
        assertEquals("This camera is not supported on your phone", ShadowToast.getTextOfLatestToast())
        // Once FEATURE_CAMERA_ANY is declared the same draft reaches the navigator with its
        // duration and path.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        open(camera, false)
        assertEquals(4000L, navigator.lastNavigateParam?.draftVideoTime)
        assertEquals(video.path, navigator.lastNavigateParam?.path)

        // A duet path and author send the draft to the duet camera, with the author id and the
        // ratio taken from cameraDraftVideoDetails.
        open(PostDraft().apply { mediaUri = Uri.fromFile(video); cameraDraftVideoDetails = "{}"; duetPath = "/duet.mp4"; authorIdOfDuet = "u7" }, false)
        assertEquals("u7", navigator.lastDuet?.originalAuthorId)
        assertEquals("{}", navigator.lastDuetRatio)
    }
}
