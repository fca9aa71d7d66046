package app.network3

/** The outcome of a backend call: a value, a refusal with its code, an error, or still loading. */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Failure(val code: Int, val message: String?) : ApiResult<Nothing>()

    data class Error(val throwable: Throwable) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()
}
