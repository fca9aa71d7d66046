/*
 * Fetches replies for an entity, caches their authors locally and returns the replies as Comment2
 * models. It fails fast when offline, then builds a request that carries the user's language. It
 * parses the payload's user data into UserEntity records, stores them asynchronously and uses them
 * to attach an author to each mapped comment.
 */
package repo

import app.repository2.DisconnectedException
import app.comment.Comment2
import comment.mapper.CommentMapper
import app.comment.model.CommentFetchRequest
import sharechat.library.cvo.UserEntity

class FetchRepliesCoroutine(
    private val repository: CommentRepository,
    private val entityId: String,
    private val entityType: String,
    private val requestType: String,
    private val pinnedId: String,
    private val contextId: String,
    private val source: String,
    private val pinnedReplies: Boolean
) {

    suspend fun fetchReplies(): List<Comment2> {
        // No request is built or sent while offline; callers must handle this exception.
        if (!repository.isNetworkConnected()) {
            throw DisconnectedException()
        }
        val user = repository.authManager.getUserOrNull()
        // Falls back to an empty name when there is no signed-in user or the user has no language.
        val languageName = user?.userLanguage?.englishName.orEmpty()
        val request = CommentFetchRequest(
            entityId = entityId,
            entityType = entityType,
            commentType = requestType,
            pinnedId = pinnedId,
            contextId = contextId,
            source = source,
            userLanguage = languageName,
            pinnedReplies = pinnedReplies
        )
        val apiResult = repository.commentService.fetchReplies(repository.getBaseRequest(request))
        val payload = apiResult.payload
        // userData must be a JSON object. Only its entry values are deserialized, and its keys are
        // ignored.
        val userMap = payload.userData.asJsonObject.entrySet().map { jsonElement ->
            repository.gson.fromJson(jsonElement.value, UserEntity::class.java)
        }
        repository.userDbHelper.insertUsersAsync(ArrayList(userMap), false)
        // If two users share an id, the later one wins.
        val userMapLocal = userMap.associateBy { it.userId }

        // Comments that the mapper returns null for are dropped.
        val comments = payload.commentList.mapNotNull { commentData ->
            val comment = CommentMapper.toCommentModel(commentData, userMapLocal[commentData.authorId])
            comment?.apply {
                this.commentData?.apply {
                    this.author = userMapLocal[this.authorId]
                }
                // These fields carry request context rather than their named meaning: entityType,
                // the current user id, the payload offset and requestType.
                this.cursor = entityType
                this.source = repository.authManager.currentUser?.userId
                this.msg = payload.offset
                // This is the raw payload count, which includes any comments dropped by
                // mapNotNull.
                this.imageIds = payload.commentList.size
                this.contextId = requestType
            }
        }
        return comments
    }
}
