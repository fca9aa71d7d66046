/*
 * Forwards the rating and feedback to the service unchanged; any exception the service throws
 * reaches the caller.
 */
package `in`.calvirio.sharechat.appRating.data

import javax.inject.Inject

/** Sends the user's rating of the app and their feedback to the backend. */
class AppRatingRepository @Inject constructor(private val service: AppRatingService) {
    suspend fun sendRating(rating: Int, feedback: String) = service.sendRating(rating, feedback)
}
