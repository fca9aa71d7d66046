/*
 * Starts the creation gallery with a camera path, picks three media paths, checks what reaches the
 * video editor helper, and then presses done. A local file path passes through unchanged. A photos
 * content URI with registered bytes is copied into a readable file, and a content URI with no
 * stream is dropped. The editor therefore gets one load of two paths, and the templates helper
 * gets none. Done finishes the gallery and leaves a camera navigation that carries the starting
 * path with the gallery flag set.
 */
package creation.gallery

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.camera.params.CameraNavigateParam
import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The creation gallery: picked media are made readable and handed to the editor; done reopens the camera. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * Pumps the main looper until the condition holds or ten seconds pass; it does not assert, so
     * the caller checks the outcome itself.
     */
    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedVideosReachTheEditorAndDoneReopensTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        val photos = Uri.parse("content://com.google.android.apps.photos.contentprovider/clip1")
        // Only this URI gets a stream, so the second photos URI cannot be read.
        shadowOf(app.contentResolver).registerInputStream(photos, "video-bytes".byteInputStream())
        val intent = Intent(app, GalleryActivity::class.java).putExtra(GalleryActivity.EXTRA_PATH, "/sdcard/DCIM/take1.mp4")
        val activity = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()

        // A Google Photos item nobody can read is dropped; the readable one is copied to the cache.
        activity.onMediaPicked(listOf("/sdcard/DCIM/a.mp4", photos.toString(), "content://com.google.android.apps.photos.contentprovider/gone"), false)
        // Waits until the editor helper has a load and the first text view of the content layout
        // has text.
        idle { activity.presenter.videoEditorHelper.loaded.isNotEmpty() && ((activity.window.decorView.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).let { (it as TextView).text.isNotEmpty() } }
        // single() fails unless exactly one load happened.
        val loaded = activity.presenter.videoEditorHelper.loaded.single()
        assertEquals(2, loaded.size)
        assertEquals("/sdcard/DCIM/a.mp4", loaded[0])
        // The copy holds the registered bytes, so it was read through the content resolver.
        assertEquals("video-bytes", File(loaded[1]).readText())
        assertTrue(activity.presenter.mojTemplatesHelper.loaded.isEmpty())

        activity.onDone()
        idle { activity.isFinishing }
        // The EXTRA_PATH from the start intent is the path the camera is reopened with.
        assertEquals(CameraNavigateParam("/sdcard/DCIM/take1.mp4", openGallery = true), activity.getCameraNavigator().lastNavigateParam)
        assertTrue(activity.isFinishing)
    }
}
