/*
 * Models the backend's paged filter list and fetches it: the service returns a payload wrapping
 * one page of filters and the next offset, and the repository passes calls straight through to it.
 */
package creationtools

import dispatchers.DispatcherProvider

/** A camera filter (lens) as the backend lists it. */
data class CreationToolsFilterModel(
    val id: String,
    val name: String,
    val thumbUrl: String?,
    val resourceUrl: String,
    val status: String?,
    val intensity: Float?
)

/** One page of filters; a null offset means there is no further page. */
data class CreationToolsFiltersDataResponse(val offset: Int?, val filters: List<CreationToolsFilterModel>)

data class CreationToolsFiltersPayload(val data: CreationToolsFiltersDataResponse)

/** The backend's creation-tools calls. */
interface CreationToolsService {
    suspend fun getFilters(categoryId: String, offset: Int): CreationToolsFiltersPayload
}

class CreationToolsRepository(
    private val service: CreationToolsService,
    val schedulerProvider: DispatcherProvider
) {
    /**
     * Adds no dispatcher switch, caching or error handling, so it runs in the caller's coroutine
     * context and the service's exceptions reach the caller.
     */
    suspend fun fetchFilters(categoryId: String, offset: Int): CreationToolsFiltersPayload =
        service.getFilters(categoryId, offset)
}
