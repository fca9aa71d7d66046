/*
 * One suspending call carries a rating together with its feedback text.
 */
package `in`.calvirio.sharechat.appRating.data

/** The backend's app rating endpoint. */
interface AppRatingService {
    suspend fun sendRating(rating: Int, feedback: String)
}
