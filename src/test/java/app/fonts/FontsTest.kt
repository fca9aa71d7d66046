/*
 * Checks two helpers: a font request made through FontRepository when no font provider is
 * installed, and the report that KeyboardHeightPopupWindow sends to its height listener after a
 * layout pass. The font call runs in a coroutine while the test keeps idling the main looper until
 * it completes.
 */
package app.fonts

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FontsTest {
    /** The font provider is not on this device: the request fails and the caller gets no typeface. */
    @Test
    fun aFontRequestWithoutTheProviderResumesWithNoTypeface() {
        val repository = FontRepository(RuntimeEnvironment.getApplication())
        // Unconfined starts the call on the test thread and lets it resume on whichever thread
        // completes it, so the polling below only needs to keep the main looper moving.
        val result = CoroutineScope(Dispatchers.Unconfined).async { repository.loadFontFromGoogle("Lobster") }
        val end = System.currentTimeMillis() + 10000
        // Polls every 10 ms for up to 10 s. If the call never finished, getCompleted throws and
        // the test fails.
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(result.getCompleted().typeface)
        // The request thread is started once and kept for later requests.
        assertNotNull(repository.handlerThread)
    }

    @Test
    fun theKeyboardPopupReportsTheHeightOnEachLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = KeyboardHeightPopupWindow(activity)
        val heights = mutableListOf<Int>()
        popup.heightListener = object : KeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) { heights += height }
        }
        // One global-layout pass on the popup's content view must produce exactly one height
        // report.
        popup.contentView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(1, heights.size)
    }
}
