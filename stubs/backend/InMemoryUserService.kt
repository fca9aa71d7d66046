package backend

import user.FollowRequest
import user.ProfileUpdate
import user.UserService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: the backend's user calls can't be had. This one keeps every follow and profile it is
 * sent, in order (the last profile is the signed-in user's); a handle is taken once a profile has it
 * (or it is in [takenHandles]), and the user may keep their own; while
 * [offline] it refuses the calls as an unreachable server would.
 */
class InMemoryUserService : UserService {
    val follows = CopyOnWriteArrayList<FollowRequest>()

    @Volatile
    var offline = false

    override suspend fun followUser(request: FollowRequest) {
        if (offline) throw java.io.IOException("backend unreachable")
        follows += request
    }

    override suspend fun isFollowing(userId: String): Boolean {
        if (offline) throw java.io.IOException("backend unreachable")
        return follows.any { it.followUserId == userId }
    }

    val profiles = CopyOnWriteArrayList<ProfileUpdate>()
    val takenHandles: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    override suspend fun isHandleAvailable(handle: String): Boolean {
        if (offline) throw java.io.IOException("backend unreachable")
        return handle.lowercase() !in takenHandles && profiles.none { it.handle.equals(handle, true) }
    }

    override suspend fun updateProfile(update: ProfileUpdate) {
        if (offline) throw java.io.IOException("backend unreachable")
        val own = profiles.lastOrNull()?.handle
        if (!update.handle.equals(own, true) && !isHandleAvailable(update.handle)) throw IllegalStateException("handle taken: ${update.handle}")
        profiles += update
    }

    override suspend fun getProfile(): ProfileUpdate? {
        if (offline) throw java.io.IOException("backend unreachable")
        return profiles.lastOrNull()
    }

    val names = CopyOnWriteArrayList<String>()

    override suspend fun updateName(name: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        names += name
    }
}
