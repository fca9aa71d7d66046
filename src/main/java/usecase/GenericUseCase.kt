/*
 * Sends a card request's body to its endpoint through GenericService and returns the service's
 * ApiResult; the response carries a message, an error message, an action, a component and an old
 * uuid.
 */
package usecase

import app.network3.ApiResult
import generic.card.GenericRequest
import network.GenericService
import sharechat.library.cvo.generic.GenericComponent

/** The server's answer to a card's call: a message (or the refusal's), and what to do with [genericComponent]. */
data class GenericResponse(
    val message: String? = null,
    val errMessage: String? = null,
    val action: String? = null,
    val genericComponent: GenericComponent? = null,
    val oldUuid: String? = null,
)

/** Sends a card's call to the server; a call that throws is an [ApiResult.Error]. */
class GenericUseCase(private val service: GenericService) {
    suspend fun execute(request: GenericRequest): ApiResult<GenericResponse> =
        try {
            service.send(request.endpoint, request.body)
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
}
