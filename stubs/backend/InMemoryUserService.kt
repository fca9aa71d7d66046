package backend

import user.FollowRequest
import user.ProfileUpdate
import user.UserService
import com.google.gson.Gson
import sharechat.library.cvo.UserEntity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in: the backend's user calls can't be had. This one keeps every follow and profile it is
 * sent, in order (the last profile is the signed-in user's); a new follow counts among the followed
 * user's followers and the session user's following. A handle is taken once another user it
 * holds has it (or it is in [takenHandles]), and the user may keep their own; while
 * [offline] it refuses the calls as an unreachable server would. It holds the users ([users], seeded
 * from stubs/data/users.json as the app's UserEntity, with their phone numbers, names, handles,
 * counts and live streams), whom the sign-in stand-in signs in by number ([signIn]) or makes anew ([signUp]).
 */
class InMemoryUserService(seed: String = "[]") : UserService {
    val users = ConcurrentHashMap<String, UserEntity>()

    /** The signed-in user's id: the session the backend answers for. */
    @Volatile
    var session: String? = null
        private set

    init {
        Gson().fromJson(seed, Array<UserEntity>::class.java).forEach { users[it.userId!!] = it }
    }

    /** The sign-in call: the user holding [phone], now the session's (their profile the current one), or null for a new number. */
    fun signIn(phone: String): UserEntity? {
        val user = users.values.firstOrNull { it.phone == phone } ?: return null
        session = user.userId
        user.userHandle?.let { profiles += ProfileUpdate(user.userName.orEmpty(), it, user.userPic, user.bio) }
        return user
    }

    /** The new-user call: a user made for [phone], with a new id, now the session's. */
    fun signUp(phone: String): UserEntity {
        val id = "user" + (users.size + 1)
        val user = UserEntity().apply { this.id = id; userId = id; this.phone = phone }
        users[id] = user
        session = id
        return user
    }

    override suspend fun getUser(userId: String): UserEntity? {
        if (offline) throw java.io.IOException("backend unreachable")
        return users[userId]
    }

    val follows = CopyOnWriteArrayList<FollowRequest>()

    @Volatile
    var offline = false

    override suspend fun followUser(request: FollowRequest) {
        if (offline) throw java.io.IOException("backend unreachable")
        if (!isFollowing(request.followUserId)) {
            users[request.followUserId]?.let { it.followerCount++ }
            session?.let { users[it] }?.let { it.followingCount++ }
        }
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
        return handle.lowercase() !in takenHandles && users.values.none { it.userId != session && it.userHandle.equals(handle, true) }
    }

    override suspend fun updateProfile(update: ProfileUpdate) {
        if (offline) throw java.io.IOException("backend unreachable")
        val own = profiles.lastOrNull()?.handle
        if (!update.handle.equals(own, true) && !isHandleAvailable(update.handle)) throw IllegalStateException("handle taken: ${update.handle}")
        profiles += update
        session?.let { users[it] }?.apply { userName = update.name; userHandle = update.handle; userPic = update.imageUrl; bio = update.bio; externalLinks = update.links }
    }

    override suspend fun getProfile(): ProfileUpdate? {
        if (offline) throw java.io.IOException("backend unreachable")
        return profiles.lastOrNull()
    }

    val names = CopyOnWriteArrayList<String>()

    override suspend fun updateName(name: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        names += name
        session?.let { users[it] }?.userName = name
    }

    companion object {
        fun seeded(): InMemoryUserService =
            InMemoryUserService(InMemoryUserService::class.java.getResourceAsStream("/stubdata/users.json")!!.bufferedReader().readText())
    }
}
