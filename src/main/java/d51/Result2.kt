/*
 * Variants fill their unused type parameters with Nothing, so an Error fits any Result2 with that
 * error type, and Done fits every Result2.
 */
package d51

/** A chat call's outcome: data (the poll's [Success], the repositories' [DataSuccess]), an [Error], or [Done]. */
sealed class Result2<out T, out E> {
    data class Success<out T>(val data: T?) : Result2<T, Nothing>()
    data class DataSuccess<out T>(val value: T) : Result2<T, Nothing>()
    data class Error<out E>(val error: E) : Result2<Nothing, E>()
    object Done : Result2<Nothing, Nothing>()
}
