package user

import app.model.Referrer
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's dealings with other users: the ones followed from here. */
@Singleton
class CoreUserRepository @Inject constructor(private val userService: UserService) {
    /** Follows [followUserId]; the backend's refusal is thrown. */
    suspend fun followUserWithUserIdWithDefaults(
        followUserId: String,
        isForcedFollow: Boolean,
        parentPostId: String,
        videoFormat: String?,
        referrer: Referrer,
        source: String?,
    ) {
        userService.followUser(FollowRequest(followUserId, isForcedFollow, parentPostId, videoFormat, referrer.currentScreen, source))
    }
}
