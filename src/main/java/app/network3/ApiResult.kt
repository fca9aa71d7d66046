package app.network3

/** The outcome of a backend call: its data, a server refusal with its code, an error, or no network yet. */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Failure<E>(val code: Int, val errorBody: E) : ApiResult<Nothing>() {
        val data: E get() = errorBody
    }

    data class Error(val exception: Throwable) : ApiResult<Nothing>()

    object Loading : ApiResult<Nothing>()
}
