/*
 * Passes one-off camera events from this view model to the screen and resets the lens paging
 * state. The paging fields live in the companion object, so every instance shares one offset, one
 * lens list and one selected id.
 */
package `in`.calvirio.camera.snap

import androidx.lifecycle.ViewModel
import app.carousel2.CarouselModel2
import creationtools.CreationToolsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The camera screen's lens carousel: pages of lenses are cached across screens. */
class SnapCameraViewModel(val creationToolsRepository: Lazy<CreationToolsRepository>) : ViewModel() {

    /**
     * With receiveAsFlow each event reaches only one collector, and send suspends while the buffer
     * is full.
     */
    private val events = Channel<CameraViewEvent>(Channel.BUFFERED)
    val sideEffect: Flow<CameraViewEvent> = events.receiveAsFlow()

    suspend fun postSideEffect(event: CameraViewEvent) = events.send(event)

    /** A refresh of a lens category: its pages are fetched again from the first one. */
    fun fetchLensById(lensName: String) {
        cachedIndex = 0
        defaultFilters.clear()
    }

    companion object {
        /** The offset of the next page; null once the last page was loaded. */
        var cachedIndex: Int? = 0
        val defaultFilters = mutableListOf<CarouselModel2>()
        var selectedFilterId: String? = null
    }
}
