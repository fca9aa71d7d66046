/*
 * Drives GetLensCoroutine against an in-memory creation-tools backend and reads the one event it
 * posts to the view model's side-effect flow. Each run builds a coroutine for one lens, invokes
 * it, then takes the first side effect. The tests can then check the event's type and its filters
 * page by page.
 */
package `in`.calvirio.camera.snap

import creationtools.CreationToolsRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.InMemoryCreationToolsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera's lens carousel is filled page by page from the creation-tools backend. */
@RunWith(RobolectricTestRunner::class)
class GetLensCoroutineTest {
    /**
     * Three beauty filters with a page size of 2: the first page holds f1 and f2, and the next
     * page holds only f3.
     */
    private val service = InMemoryCreationToolsService(
        """{"beauty": [
            {"id": "f1", "name": "Soft", "resourceUrl": "r1"},
            {"id": "f2", "name": "Warm", "resourceUrl": "r2"},
            {"id": "f3", "name": "Sharp", "resourceUrl": "r3"}]}""",
        pageSize = 2
    )
    private val viewModel = SnapCameraViewModel(lazy { CreationToolsRepository(service, DispatcherProvider()) })

    /**
     * Blocks until the coroutine finishes and the first side effect arrives. The same view model
     * serves every run within one test, so fetched pages build up across runs.
     */
    private fun run(lens: String, refresh: Boolean, all: Boolean): CameraViewEvent = runBlocking {
        GetLensCoroutine(viewModel, lens, refresh, all).invoke()
        viewModel.sideEffect.first()
    }

    @Test
    fun pagesAccumulateUntilTheLastOne() {
        val first = run("beauty", refresh = true, all = false) as CameraViewEvent.ShowFilterCarousel
        assertEquals(listOf("f1", "f2"), first.filters.map { it.id })
        assertEquals("beauty", first.lensName)
        // The second run is not a refresh and asks for all, so f3 is appended to the first page's
        // two filters (2 + 1 = 3). The result comes as a carousel update, not a new carousel.
        val second = run("beauty", refresh = false, all = true) as CameraViewEvent.UpdateCarouselModel
        assertEquals(listOf("f1", "f2", "f3"), second.filters.map { it.id })
        assertNull(SnapCameraViewModel.cachedIndex)
    }

    @Test
    fun anEmptyFirstPageOrAnUnreachableBackendShowsAToast() {
        assertEquals(CameraViewEvent.ToastMsg(R.string.empty_filters), run("none", refresh = true, all = false))
        // Going offline after the empty-lens run shows that a failed fetch gives a different toast
        // from an empty result.
        service.offline = true
        assertEquals(CameraViewEvent.ToastMsg(R.string.oopserror), run("beauty", refresh = true, all = false))
    }
}
