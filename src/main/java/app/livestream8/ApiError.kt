/*
 * A failure carries an optional message, which error events pass on.
 */
package app.livestream8

/** Why a live-stream request failed. */
sealed class ApiError {
    data class Failure(val message: String?) : ApiError()
}
