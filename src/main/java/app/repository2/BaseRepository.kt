/*
 * Gives repositories two shared helpers built from injected auth and connectivity services, and
 * holds an app-wide in-memory record of comment changes. getBaseRequest wraps any payload with the
 * current user's id and language name. FeedDataSource's maps are concurrent, so they can be
 * written from several threads.
 */
package app.repository2

import app.api.model.BaseRequest
import app.util2.ApplicationUtils
import moj.core.auth.AuthManager
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/** What every repository is made with. */
class RepositoryParams @Inject constructor(val authManager: AuthManager, val applicationUtils: ApplicationUtils)

/** A repository of backend calls: the signed-in user's request envelope and the network state. */
abstract class BaseRepository(private val params: RepositoryParams) {
    fun <T> getBaseRequest(payload: T): BaseRequest<T> {
        // With no signed-in user, both the id and the language are null, yet the payload is still
        // wrapped.
        val user = params.authManager.getUserOrNull()
        return BaseRequest(user?.userId, user?.userLanguage?.englishName, payload)
    }

    fun isNetworkConnected(): Boolean = params.applicationUtils.isConnected()
}

/** Thrown by a call that needs the network while there is none. */
class DisconnectedException : Exception("No network connection")

/**
 * The local record of what was done to posts' comments since their pages were fetched: the
 * comments removed (with the time key they were removed at) and, per post, the last comment changed.
 */
@Singleton
class FeedDataSource @Inject constructor() {
    val removedComments = ConcurrentHashMap<String, Long>()
    val changedPosts = ConcurrentHashMap<String, String>()

    fun createPost(
        postId: String, parentId: String?, text: String?, mediaUrl: String?, commentId: String,
        isReply: Boolean, isPinned: Boolean, isDeleted: Boolean, meta: String?,
    ) {
        changedPosts[postId] = commentId
        // putIfAbsent keeps a time key already recorded by fetchPage; a newly deleted comment gets
        // 0 until then.
        if (isDeleted) removedComments.putIfAbsent(commentId, 0L)
    }

    fun fetchPage(timeKey: Long, commentId: String) {
        // Overwrites any earlier entry, including the 0 that createPost may have set.
        removedComments[commentId] = timeKey
    }
}
