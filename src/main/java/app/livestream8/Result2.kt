/*
 * Covariant parameters let Success and Error use Nothing for the side they lack.
 */
package app.livestream8

/** The outcome of a live-stream request: its [Success.body] or its [Error.error]. */
sealed class Result2<out T, out E> {
    data class Success<out T>(@JvmField val body: T) : Result2<T, Nothing>()
    data class Error<out E>(@JvmField val error: E) : Result2<Nothing, E>()
}
