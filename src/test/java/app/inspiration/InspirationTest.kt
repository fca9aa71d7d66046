/*
 * Tests the camera's inspiration view model with and without a store. The view model's state is
 * read from its container's state flow. Its side effects are gathered into a list by a coroutine
 * on Dispatchers.Unconfined, which starts at once on the calling thread and so is collecting
 * before the first view-model call. After each call the main looper is idled so the view model's
 * queued work finishes before the assertions. The first test loads categories, selects a tab,
 * picks a post and presses back. The second test has no store or categories and checks that
 * picking a post emits nothing.
 */
package app.inspiration

import android.os.Looper
import app.inspiration2.CameraNavAction
import app.model.ContentVideo
import app.model.InspirationCategory
import com.google.gson.Gson
import `in`.calvirio.camera.snap.inspiration.InspirationStore
import `in`.calvirio.camera.snap.inspiration.InspirationVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The camera's inspiration tab: picking a tab keeps it, picking a post opens its preview, back goes idle. */
@RunWith(RobolectricTestRunner::class)
class InspirationTest {
    /**
     * Shared by both tests to drain the main looper after each view-model call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPickedPostOpensItsPreviewWithTheTabsPosts() {
        val store = InspirationStore(RuntimeEnvironment.getApplication())
        val vm = InspirationVM(store, Gson())
        val effects = mutableListOf<CameraNavAction>()
        // Each effect is appended as it is emitted, so the order in the list is the order the view
        // model sent them.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.container.sideEffectFlow.collect { effects += it } }
        val dance = InspirationCategory("Dance", listOf(ContentVideo("p1"), ContentVideo("p2")))
        val ideas = listOf(dance, InspirationCategory("Comedy"))

        vm.onCategoriesLoaded(ideas); idle()
        // The four numbers and the post id come back unchanged as position, tabIndex,
        // selectedTabIndex and lastSelectedPostId, as the next assertion shows.
        vm.onTabSelected(ideas, "camera", 2, 0, 1, "p1"); idle()
        val state = vm.container.stateFlow.value
        assertEquals(listOf(2, 0, 1, "p1"), listOf(state.position, state.tabIndex, state.selectedTabIndex, state.lastSelectedPostId))
        // The store keeps the tab names under the "camera" key, joined with ", " in category
        // order.
        assertEquals("Dance, Comedy", store.savedTabIds("camera"))

        vm.onPostSelected(ContentVideo("p2"), "camera", 2, 0, 1); idle()
        val open = effects.single() as CameraNavAction.OpenCameraPreviewScreen
        // Position 2 is the second post, index 1; the hint shows until it was seen once.
        assertEquals(1, open.selectedPost)
        assertTrue(open.showSwipeUpanim)
        // The player container is a JSON text, so the test looks for the picked post's id and the
        // selected tab inside it.
        assertTrue(open.playerContainer.contains("\"postId\":\"p2\"") && open.playerContainer.contains("\"selectedTab\":1"))
        // Both posts of the selected Dance tab are prefetched, in list order.
        assertEquals(listOf("p1", "p2"), store.prefetched)

        vm.onBackPressed(); idle()
        // Back adds Idle after the preview effect, so the last effect, not the single one, is
        // checked.
        assertEquals(CameraNavAction.Idle, effects.last())
    }

    @Test
    fun aPostOfATabNotLoadedOpensNothing() {
        val vm = InspirationVM(null, Gson())
        val effects = mutableListOf<CameraNavAction>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.container.sideEffectFlow.collect { effects += it } }
        // With no categories loaded, tab 1 has no posts, so picking p9 below finds nothing to
        // open.
        vm.onTabSelected(emptyList(), "camera", 3, 4, 1, "p9"); idle()
        vm.onPostSelected(ContentVideo("p9"), "camera", 3, 4, 0); idle()
        assertTrue(effects.isEmpty())
        vm.resetScrollOffset(); idle()
        // The reset sets tabIndex to 0 but keeps position 3 from the earlier tab selection.
        assertEquals(0 to 3, vm.container.stateFlow.value.let { it.tabIndex to it.position })
    }
}
