/*
 * Blocking, unblocking and listing suspend; isBlocked is a plain call that works outside a
 * coroutine.
 */
package app.repository2

/** The chat backend's block list. */
interface ChatRepositoryApi {
    suspend fun blockUser(userId: String)
    suspend fun unblockUser(userId: String)
    fun isBlocked(userId: String): Boolean
    /** The ids of the users blocked, oldest first. */
    suspend fun getBlockedUsers(): List<String>
}
