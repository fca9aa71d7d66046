/*
 * Builds the expanded template-two notification through TemplateContext, using real PNG files in
 * the cache directory. The returned RemoteViews are inflated into a FrameLayout so texts and
 * visibilities can be read back. The model helper fixes title, message, frame and timestamp. Item
 * 2 has no label and item 3 points at a file that does not exist, so one build covers both
 * fallbacks. getView suspends, hence runBlocking, and it returns null for too few items or a
 * missing source.
 */
package notification.templates

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.notification.bitmap.ImageViewUpdater
import app.notification6.ExpandedMetaData
import app.notification6.NotifEntity
import app.notification6.NotificationData
import app.notification6.PlatformSource
import `in`.calvirio.notification.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The expanded "template two" notification: three framed items with labels, or no view without them. */
@RunWith(RobolectricTestRunner::class)
class TemplateContextTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a 40 by 40 solid blue PNG and returns its file uri, so image loading reads from local
     * disk.
     */
    private fun image(name: String): String {
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    /**
     * entities gives that many items, numbered from 1. Asking for 2 yields items 1 and 2 only,
     * which makes the fewer-than-three case.
     */
    private fun model(source: PlatformSource?, entities: Int) = NotificationData(
        source = source, title = "New posts", message = "From people you follow",
        entities = (1..entities).map { NotifEntity(if (it == 3) "file:///missing.png" else image("p$it"), if (it == 2) null else "Post $it", "open_$it") },
        expandedMetaData = ExpandedMetaData(frame = "circle", borderColor = "red"), timestamp = 1_700_000_000_000, type = "feed",
    )

    @Test
    fun threeItemsAreShownFramedWithTheirLabels() {
        val views = runBlocking { TemplateContext(app, ImageViewUpdater(app), model(PlatformSource.MOJ, 3)).getView() }
        // Applying the RemoteViews into a parent FrameLayout turns them into ordinary views, so
        // requireViewById works on them.
        val view = views!!.apply(app, FrameLayout(app))
        assertEquals("New posts", view.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Post 1", view.requireViewById<TextView>(R.id.tv_label_first).text.toString())
        // An item without a label hides it, and one whose image can't be loaded hides its image.
        assertEquals(View.GONE, view.requireViewById<TextView>(R.id.tv_label_second).visibility)
        // Item 1's file exists, so its image view ends up holding a drawable.
        assertNotNull(view.requireViewById<ImageView>(R.id.iv_first).drawable)
        assertEquals(View.GONE, view.requireViewById<ImageView>(R.id.iv_third).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.iv_app_icon).visibility)
        // No background image: its view is hidden.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.iv_bgImage).visibility)
    }

    @Test
    fun fewerThanThreeItemsOrAnUnknownSourceGiveNoView() {
        assertNull(runBlocking { TemplateContext(app, ImageViewUpdater(app), model(PlatformSource.MOJ, 2)).getView() })
        // A null source with all three items still gives no view, so the source is required too.
        assertNull(runBlocking { TemplateContext(app, ImageViewUpdater(app), model(null, 3)).getView() })
        // The other source does build a view. Only the first three characters of its time text are
        // compared, because what follows is a formatted time.
        val sharechat = runBlocking { TemplateContext(app, ImageViewUpdater(app), model(PlatformSource.SHARECHAT, 3)).getView() }
        val time = sharechat!!.apply(app, FrameLayout(app)).requireViewById<TextView>(R.id.tv_time).text.toString()
        assertEquals(" • ", time.take(3))
    }

    @Test
    fun anOlderNotificationsTapKeepsItsOwnUrl() {
        val first = runBlocking { TemplateContext(app, ImageViewUpdater(app), model(PlatformSource.MOJ, 3).apply { url = "https://x.example/1" }).getView() }
        // This second build uses a different url and must not change what the first view sends
        // when tapped.
        runBlocking { TemplateContext(app, ImageViewUpdater(app), model(PlatformSource.MOJ, 3).apply { url = "https://x.example/2" }).getView() }
        first!!.apply(app, FrameLayout(app)).requireViewById<View>(R.id.ll_root_expanded).performClick()
        // The url extra of the next started activity shows that the first view's tap still carries
        // its own url.
        assertEquals("https://x.example/1", shadowOf(app).nextStartedActivity.getStringExtra("url"))
    }
}
