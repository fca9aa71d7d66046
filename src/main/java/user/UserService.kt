/*
 * Declares the suspend calls for following, handle checks, and profile reads and writes, with
 * ProfileUpdate and FollowRequest as their payloads.
 */
package user

/** The backend's user calls the app makes here: following a user, and a new user's profile set-up. */
interface UserService {
    /**
     * Returns Unit, so a failed follow can be signalled only by throwing.
     */
    suspend fun followUser(request: FollowRequest)

    /** Whether the signed-in user follows [userId]. */
    suspend fun isFollowing(userId: String): Boolean

    /** Whether no user has [handle] yet. */
    suspend fun isHandleAvailable(handle: String): Boolean

    /**
     * Takes the whole profile each time; the optional fields default to null or to an empty link
     * list.
     */
    suspend fun updateProfile(update: ProfileUpdate)

    /** The signed-in user's profile as last saved, or null before any. */
    suspend fun getProfile(): ProfileUpdate?

    /** Completes the signed-in user's profile with their name. */
    suspend fun updateName(name: String)

    /** The user [userId] as the backend holds them (name, handle, frame, live streams), or null for one it doesn't. */
    suspend fun getUser(userId: String): sharechat.library.cvo.UserEntity?
}

data class ProfileUpdate(
    val name: String,
    val handle: String,
    val imageUrl: String?,
    val bio: String? = null,
    val gender: String? = null,
    val dateOfBirth: String? = null,
    val links: List<String> = emptyList(),
)

/**
 * referrer holds a screen name, which CoreUserRepository fills from Referrer.currentScreen.
 */
data class FollowRequest(
    val followUserId: String,
    val isForcedFollow: Boolean,
    val parentPostId: String,
    val videoFormat: String?,
    val referrer: String?,
    val source: String?,
)
