/*
 * Three coroutine bodies feed the viewers screen through the view model's dataModel. The entity
 * handler writes one model with the offer and relation, while the collector writes one on each
 * emission of the use case's flow, with neither. SearchHandler turns the latest model and event
 * into the view state.
 */
package live.stream.viewers

import app.livestream.usecase2.GetLiveStreamViewersUseCase
import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveStreamViewersEntity
import app.livestream8.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/** Shows the loaded viewers that match the latest search, again on each search and each load. */
class SearchHandler(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: LiveStreamViewersViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // combine waits until both flows have emitted once, then re-runs on either; Refresh
        // filters with an empty query, which keeps every viewer, and a null model leaves the
        // screen as it is.
        combine(viewModel.events, viewModel.dataModel) { event, model -> event to model }.collect { (event, model) ->
            if (model == null) return@collect
            val query = (event as? LiveStreamViewersEvent.Search)?.query.orEmpty()
            // Only userId is matched, ignoring case, so the query ab keeps a viewer whose id is
            // xAB1.
            viewModel.viewState.value = LiveStreamViewersViewState2(
                model.viewers.filter { it.userId.contains(query, ignoreCase = true) }, model.liveSpot, model.failed
            )
        }
    }
}

/** Loads the viewers with the live spot offer: the backend's plans, or the app's own card while it has none. */
class LiveStreamViewersEntityHandler(
    private val topPlans: Result2<*, *>,
    private val isLiveSpotEnabled: Boolean,
    private val viewers: LiveStreamViewersEntity?,
    private val viewModel: LiveStreamViewersViewModel,
    private val relation: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A successful plans result whose body is a LiveSpotTopPlansEntity wins; any other result
        // or body type falls back to buildLiveSpotCard; with live spot disabled, the offer is null
        // whatever the result.
        val liveSpot = if (isLiveSpotEnabled) (topPlans as? Result2.Success<*>)?.body as? LiveSpotTopPlansEntity ?: viewModel.buildLiveSpotCard() else null
        viewModel.dataModel.value = LiveStreamViewersDataModel(viewers?.viewers.orEmpty(), liveSpot, relation, failed = viewers == null)
    }
}

/** Loads the stream's viewers alone, a new list on each change. */
class ViewersListCollector(
    private val viewModel: LiveStreamViewersViewModel,
    private val liveStreamId: String,
    private val session: String?,
    @Suppress("UNUSED_PARAMETER") isLiveSpotEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getLiveStreamViewersUseCase.execute(GetLiveStreamViewersUseCase.Params(liveStreamId, session, null)).collect {
            // A non-success result, or a success with another body, gives an empty list marked
            // failed, and no live spot offer.
            val viewers = (it as? Result2.Success<*>)?.body as? LiveStreamViewersEntity
            viewModel.dataModel.value = LiveStreamViewersDataModel(viewers?.viewers.orEmpty(), null, null, failed = viewers == null)
        }
    }
}
