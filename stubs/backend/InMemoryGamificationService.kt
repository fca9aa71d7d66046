/* Stand-in: the trophies backend can't be had. This one keeps each user's trophies as they are put, answers from them, and refuses every call while [offline]. */
package backend

import gamification.GamificationService
import gamification.UserTrophies
import java.util.concurrent.ConcurrentHashMap

class InMemoryGamificationService : GamificationService {
    private val trophies = ConcurrentHashMap<String, UserTrophies>()

    @Volatile
    var offline = false

    fun put(userId: String, userTrophies: UserTrophies) {
        trophies[userId] = userTrophies
    }

    override suspend fun getUserTrophies(userId: String): UserTrophies? {
        if (offline) throw java.io.IOException("backend unreachable")
        return trophies[userId]
    }
}
