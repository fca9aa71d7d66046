/*
 * Wraps one repository call for a category and offset in an ApiResult: success with the payload,
 * or an error carrying the IOException.
 */
package app.creation

import app.network3.ApiResult
import creationtools.CreationToolsFiltersPayload
import creationtools.CreationToolsRepository

/** Fetches one page of a category's lenses; a failed call comes back as an error result. */
class GetAllLensCoroutine(
    private val repository: CreationToolsRepository,
    private val offset: Int,
    private val categoryId: String
) {
    suspend operator fun invoke(): ApiResult<CreationToolsFiltersPayload> =
        try {
            ApiResult.Success(repository.fetchFilters(categoryId, offset))
        } catch (e: java.io.IOException) {
            ApiResult.Error(e)
        }
}
