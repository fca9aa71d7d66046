/*
 * Wraps UserService as an injected singleton for follows and user lookups; a follow builds a
 * FollowRequest from the arguments and the referrer's current screen.
 */
package user

import app.model.Referrer
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's dealings with other users: the ones followed from here. */
@Singleton
class CoreUserRepository @Inject constructor(private val userService: UserService) {
    /** Follows [followUserId]; the backend's refusal is thrown, else the user is followed. */
    suspend fun followUserWithUserIdWithDefaults(
        followUserId: String,
        isForcedFollow: Boolean,
        parentPostId: String,
        videoFormat: String?,
        referrer: Referrer,
        source: String? = null,
    ): FollowPayload {
        // Only referrer.currentScreen goes into the request, and source stays null unless the
        // caller passes one.
        userService.followUser(FollowRequest(followUserId, isForcedFollow, parentPostId, videoFormat, referrer.currentScreen, source))
        // This line is reached only when followUser returns normally, so a follow of 1 means the
        // call didn't throw.
        return FollowPayload(1)
    }

    /** The user [userId] as the backend holds them, or null. */
    suspend fun getUser(userId: String) = userService.getUser(userId)

    /** Whether the signed-in user follows [userId], as the backend holds it. */
    suspend fun isFollowing(userId: String) = userService.isFollowing(userId)
}

/** A follow's outcome: [follow] is 1 once the user is followed. */
data class FollowPayload(val follow: Int)
