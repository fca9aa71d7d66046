/*
 * Models the trophy data the backend returns and wraps the service call so that a network failure
 * reaches callers as null instead of an exception. The badge classes carry optional fields with
 * null defaults, and their accessor functions only return the matching properties.
 */
package gamification

import javax.inject.Inject

/** Whether a trophy event runs for the user now, and its text. */
data class TrophyBadgeStatus(val active: Boolean, val eventText: String? = null) {
    fun isActive(): Boolean = active
    fun text(): String? = eventText
}

/**
 * A user's trophy badge: its status, the links the feed calls back on, and the rank the profile
 * shows with the selector its live leaderboard opens on, while [visible].
 */
data class TrophyBadgeInfo(
    val status: TrophyBadgeStatus? = null,
    val feedCallbacks: List<String>? = null,
    val rankText: String? = null,
    val leaderboardSelector: String? = null,
    val visible: Boolean = true,
) {
    fun isVisible(): Boolean = visible
}

/** A user's trophies as the backend answers them. */
data class UserTrophies(val badgeInfo: TrophyBadgeInfo?)

/** The backend's trophies. */
interface GamificationService {
    suspend fun getUserTrophies(userId: String): UserTrophies?
}

/** The users' trophies; a failed request gives none. */
class GamificationRepository @Inject constructor(private val service: GamificationService) {
    suspend fun getUserTrophies(userId: String): UserTrophies? =
        try {
            service.getUserTrophies(userId)
        } catch (e: java.io.IOException) {
            null
        }
}
