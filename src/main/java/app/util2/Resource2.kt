/*
 * Error is a Resource2 of Nothing, so with out T one error fits any result type.
 */
package app.util2

/** The outcome of a repository call: its data, or the error it failed with. */
sealed class Resource2<out T> {
    data class Success<T>(val data: T) : Resource2<T>()
    data class Error(val exception: Throwable) : Resource2<Nothing>()
}
