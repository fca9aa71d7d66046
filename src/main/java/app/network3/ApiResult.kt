/*
 * Models a backend call's outcomes as a sealed hierarchy, so a when over ApiResult must handle
 * success, refusal, thrown error and Loading.
 */
package app.network3

/** The outcome of a backend call: its data, a server refusal with its code, an error, or no network yet. */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    // Not generic: the callers test it as a plain `is ApiResult.Failure`.
    data class Failure(val code: Int, val errorBody: Any?) : ApiResult<Nothing>() {
        val data: Any? get() = errorBody
    }

    data class Error(val exception: Throwable) : ApiResult<Nothing>()

    /**
     * Loading is a singleton, since waiting carries no data.
     */
    object Loading : ApiResult<Nothing>()
}
