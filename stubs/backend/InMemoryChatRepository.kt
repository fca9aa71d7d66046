package backend

import app.repository2.ChatRepositoryApi

/**
 * Stand-in: the chat backend's block list can't be had. This one keeps the users blocked through
 * it; while [offline] it refuses changes as an unreachable server would.
 */
class InMemoryChatRepository : ChatRepositoryApi {
    private val blocked = java.util.Collections.synchronizedSet(LinkedHashSet<String>())

    @Volatile
    var offline = false

    override suspend fun blockUser(userId: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        blocked += userId
    }

    override suspend fun unblockUser(userId: String) {
        if (offline) throw java.io.IOException("backend unreachable")
        blocked -= userId
    }

    override fun isBlocked(userId: String): Boolean = userId in blocked

    override suspend fun getBlockedUsers(): List<String> {
        if (offline) throw java.io.IOException("backend unreachable")
        return synchronized(blocked) { blocked.toList() }
    }
}
