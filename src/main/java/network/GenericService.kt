/*
 * A single suspend call posts an optional JSON body to an endpoint and returns the reply wrapped
 * in ApiResult.
 */
package network

import app.network3.ApiResult
import com.google.gson.JsonObject
import usecase.GenericResponse

/** The backend of server-made screens (Retrofit-style; the network module hands out the implementation). */
interface GenericService {
    suspend fun send(endpoint: String, body: JsonObject?): ApiResult<GenericResponse>
}
