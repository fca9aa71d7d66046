/*
 * Use cases over InMemoryLiveViewersService that map its flows into Result2 values.
 * StreamStatusUseCase only holds the service.
 */
package app.livestream.usecase2

import app.livestream8.ApiError
import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveStreamViewersEntity
import app.livestream8.Result2
import backend.InMemoryLiveViewersService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A stream's viewers, those with [Params.relation] only when it is given; a new list on each change. */
class GetLiveStreamViewersUseCase(private val service: InMemoryLiveViewersService) {
    data class Params(val id: String, val session: String?, val relation: String?)

    /**
     * Each list the service emits is filtered again. A null relation keeps every viewer, while
     * relation "x" keeps only viewers whose relation equals "x". This flow always emits Success
     * and never Error.
     */
    fun execute(params: Params): Flow<Result2<LiveStreamViewersEntity, ApiError>> =
        service.viewers(params.id).map { list ->
            Result2.Success(LiveStreamViewersEntity(list.filter { params.relation == null || it.relation == params.relation }))
        }
}

/** The live spot offer, or an error while the backend offers none. */
class GetLiveSpotTopPlansUseCase(private val service: InMemoryLiveViewersService) {
    class Parameters

    /**
     * Each emission is mapped on its own: a null topPlans becomes Error(Failure("No live spot
     * plans")) and any other value is wrapped in Success, so the flow can switch between the two.
     */
    fun execute(params: Parameters): Flow<Result2<LiveSpotTopPlansEntity, ApiError>> =
        service.topPlans.map { it?.let { Result2.Success(it) } ?: Result2.Error(ApiError.Failure("No live spot plans")) }
}

/** The stream's status on the live backend, for the viewers list. */
class StreamStatusUseCase(val service: InMemoryLiveViewersService)
