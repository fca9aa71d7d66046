package backend

import `in`.calvirio.sharechat.appRating.data.AppRatingService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: the app's rating backend can't be had. This one keeps every rating it is sent, in
 * order; while [offline] it refuses them as an unreachable server would.
 */
class InMemoryAppRatingService : AppRatingService {
    data class Rating(val rating: Int, val feedback: String)

    val received = CopyOnWriteArrayList<Rating>()

    @Volatile
    var offline = false

    override suspend fun sendRating(rating: Int, feedback: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        received += Rating(rating, feedback)
    }
}
