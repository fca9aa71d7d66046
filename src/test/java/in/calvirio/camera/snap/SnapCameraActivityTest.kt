/*
 * Runs the camera screen inside Robolectric. A lens page on the home screen starts the camera, and
 * the test checks its lens list and the gallery, drafts and idea screens it opens. It also checks
 * that the lenses come back after recreation, and it checks RalraTiaUtils' audio download and
 * screen-design rules. Background work is awaited by a polling helper that pumps the main looper.
 * The in-memory services from the app component supply the ideas, feed posts and experiment
 * variants.
 */
package `in`.calvirio.camera.snap

import app.concurrency.ConcurrencyProviders
import app.feed2.FeedPostItem
import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import app.model.ContentVideo
import app.model.InspirationCategory
import android.widget.TextView
import app.ralratia.CameraNavigator
import app.ralratia.RalraTiaUtils
import component.AppComponent
import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import `in`.calvirio.sharechat.creation.drafts.ComposeDraftActivity
import `in`.calvirio.sharechat.feed.lensmoj.MojLensFragment
import `in`.calvirio.sharechat.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharechat.library.cvo.camera.Camera9By16Type
import java.io.File

/** The camera screen from a lens page: its lenses, the gallery and drafts it opens, its ideas; its utilities' rules. */
@RunWith(RobolectricTestRunner::class)
class SnapCameraActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication

    /**
     * Polls until the condition holds or 10 seconds pass, running queued main-looper tasks and
     * sleeping 10 ms between checks so work on other threads can post back. On timeout it returns
     * silently, so the next assertion is what fails.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Seeds a Duets idea holding post p2 before any screen starts, so the camera's idea tabs can
     * offer it later.
     */
    @Test
    fun aLensPageOpensTheCameraWithItsLensesGalleryAndDrafts() {
        (app.generatedComponent() as AppComponent).cameraIdeasServiceProvider.get().add(InspirationCategory("Duets", listOf(ContentVideo("p2"))))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = MojLensFragment().apply { arguments = Bundle().apply { putString("LENS_ID", "l1") } }
        home.supportFragmentManager.beginTransaction().replace(R.id.home_container, page).commitNow()
        // Permissions are granted on the shadow application before the page's permission callback
        // is called with empty arrays. The test then waits until the page has started an activity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        page.onRequestPermissionsResult(1001, arrayOf(), intArrayOf())
        idle { shadowOf(home).peekNextStartedActivity() != null }

        // The camera is built from the exact intent the lens page started, so its param carries
        // lens l1.
        val camera = Robolectric.buildActivity(SnapCameraActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val lenses = camera.findViewById<ListView>(R.id.lensList)!!
        idle { lenses.adapter.count > 0 }
        assertEquals("l1", camera.param.snapLens?.id)
        assertEquals("Sunset glow", camera.findViewById<TextView>(R.id.tvLens)!!.text)
        assertEquals(listOf("Soft skin", "Warm tone", "Sharp eyes"), (0 until lenses.adapter.count).map { lenses.adapter.getItem(it) })
        // The list shows the lens's three filters in order. Clicking position 1 makes the label
        // show the second filter, Warm tone.
        lenses.performItemClick(null, 1, 1)
        assertEquals("Warm tone", camera.findViewById<TextView>(R.id.tvLens)!!.text)

        // Gallery and drafts each start their own activity at once. nextStartedActivity consumes
        // the intent it returns, so each check reads only the start its own click caused.
        camera.findViewById<TextView>(R.id.btnGallery)!!.performClick()
        assertEquals(VideoEditorContainerActivity::class.java.name, shadowOf(camera).nextStartedActivity.component?.className)
        camera.findViewById<TextView>(R.id.btnDrafts)!!.performClick()
        assertEquals(ComposeDraftActivity::class.java.name, shadowOf(camera).nextStartedActivity.component?.className)

        // The backend's ideas are tabs; a tab's post opens in the player.
        val tabs = camera.findViewById<LinearLayout>(R.id.ideaTabs)!!
        // Waits until the idea tabs are built, one of them being the seeded Duets category.
        idle { tabs.childCount == 3 }
        (0 until tabs.childCount).map { tabs.getChildAt(it) as Button }.first { it.text == "Duets" }.performClick()
        val posts = camera.findViewById<ListView>(R.id.ideaPosts)!!
        // The post list must show p2 alone before the click, since the click goes to the first
        // row.
        idle { posts.adapter.count == 1 && posts.adapter.getItem(0) == "p2" }
        posts.performItemClick(null, 0, 0)
        idle { shadowOf(camera).peekNextStartedActivity() != null }
        // The post opens through FragmentLauncherActivity, with its id inside the args bundle
        // rather than as a top-level extra.
        assertEquals("p2", shadowOf(camera).nextStartedActivity.getBundleExtra(FragmentLauncherActivity.EXTRA_ARGS)!!.getString("POST_ID"))
    }

    @Test
    fun theLensesShowAgainAfterARotation() {
        // recreate tears the activity down and builds a new instance, as a rotation does; the new
        // instance must show the same three lenses again.
        val controller = Robolectric.buildActivity(SnapCameraActivity::class.java).setup()
        idle { controller.get().findViewById<ListView>(R.id.lensList)!!.adapter.count > 0 }
        controller.recreate()
        val lenses = controller.get().findViewById<ListView>(R.id.lensList)!!
        idle { lenses.adapter.count > 0 }
        assertEquals(listOf("Soft skin", "Warm tone", "Sharp eyes"), (0 until lenses.adapter.count).map { lenses.adapter.getItem(it) })
    }

    @Test
    fun aClipsAudioIsDownloadedAndTheFrameFollowsTheScreen() = runBlocking {
        val component = app.generatedComponent() as AppComponent
        // Dependencies come from the app component, with repositories and prefs wrapped in lazy so
        // each one is built only when a call first needs it.
        val utils = RalraTiaUtils(app, lazy { component.audioRepositoryProvider.get() }, lazy { component.appGlobalPrefsProvider.get() },
            lazy { component.experimentationManagerProvider.get() }, ConcurrencyProviders(), component.globalPrefsProvider.get(),
            CameraNavigator(), com.google.gson.Gson())
        // A null clip id and an unknown one both yield a result whose audio entity is null, rather
        // than an exception.
        assertNull(utils.downloadAudioByClipId(null, "camera").audioEntity)
        assertNull(utils.downloadAudioByClipId("no-such-clip", "camera").audioEntity)
        // p1's video (asset:) can't be fetched here: the download fails and gives no audio.
        assertNull(utils.downloadAudioByClipId("p1", "camera").audioEntity)
        // Post c1, with audio id a9, points its video at a cache file holding the text sound. The
        // downloaded audio's file must hold that same text.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeText("sound") }
        (component.videoFeedServiceProvider.get() as network.InMemoryVideoFeedService).add("videoFeed",
            FeedPostItem(sharechat.library.cvo.PostEntity().apply { postId = "c1"; audioId = "a9"; videoUrl = clip.path }))
        val audio = utils.downloadAudioByClipId("c1", "camera").audioEntity!!
        assertEquals("sound", File(audio.resourceUrl).readText())

        // With no variant set the design is NORMAL; after variant-2 is set, the small default
        // screen selects SMALL_SCREEN.
        assertEquals(Camera9By16Type.NORMAL, utils.getCamera9By16Design())
        component.experimentationManagerProvider.get().setVariant("camera_9_by_16_design", "variant-2")
        // The host's default screen, 320x470 px at 160 dpi, is about 3.6 inches across.
        assertEquals(Camera9By16Type.SMALL_SCREEN, utils.getCamera9By16Design())
    }
}
