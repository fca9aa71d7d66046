/*
 * The data model holds what loading produced, and the view state holds what the search kept of it.
 * failed defaults to false, so a load is marked failed only when a caller passes true. The
 * relation stays in the data model and is not carried into the view state.
 */
package live.stream.viewers

import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveViewerEntity

/** What the viewers list is asked: show every viewer again, or those whose id holds [Search.query]. */
sealed class LiveStreamViewersEvent {
    object Refresh : LiveStreamViewersEvent()
    data class Search(val query: String) : LiveStreamViewersEvent()
}

/** The stream's viewers and live spot offer as loaded; [failed] when the viewers could not be. */
data class LiveStreamViewersDataModel(
    val viewers: List<LiveViewerEntity>,
    val liveSpot: LiveSpotTopPlansEntity?,
    val relation: String?,
    val failed: Boolean = false,
)

/** What the list shows: the viewers that match the search, and the live spot card when enabled. */
data class LiveStreamViewersViewState2(
    val viewers: List<LiveViewerEntity>,
    val liveSpot: LiveSpotTopPlansEntity?,
    val failed: Boolean,
)
