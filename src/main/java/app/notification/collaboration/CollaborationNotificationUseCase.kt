/*
 * Turns a collaboration NotificationItem into the collaborator, the post reference and the item
 * itself. As a side effect, it writes the collaboration status and the post-missing flag back onto
 * the item.
 */
package app.notification.collaboration

import app.notifications.NotificationItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * Reads a collaboration notification: who asked to collaborate (the extras' collaboratorId), the
 * request's status, and the post it is on; a notification with no post id marks the post gone.
 */
class CollaborationNotificationUseCase @Inject constructor() {
    /**
     * Exposed for callers to run on; createIntent itself never switches dispatcher.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    class Collaborator(val collaboratorId: String?)

    class PostRef(val postId: String?, val authorId: String?)

    class CollaborationPost(val post: PostRef?)

    data class Result(val collaborator: Collaborator?, val entity: NotificationItem, val post: CollaborationPost?)

    fun createIntent(entity: NotificationItem): Result {
        val extras = entity.extras
        /**
         * An absent or empty extras postId falls back to linkedPostId.
         */
        val postId = extras?.optString("postId")?.ifEmpty { null } ?: entity.linkedPostId
        /**
         * The status is overwritten on every call, including with null when the extras lack it.
         */
        entity.collaborationStatus = extras?.optString("collaborationStatus")?.ifEmpty { null }
        /**
         * Becomes true only when neither the extras nor linkedPostId supplied a post id.
         */
        entity.postNotAvailable = postId == null
        val collaborator = extras?.optString("collaboratorId")?.ifEmpty { null }?.let { Collaborator(it) }
        /**
         * The author comes from the extras, otherwise from the notification's userId; no post id
         * means no post at all.
         */
        val post = postId?.let { CollaborationPost(PostRef(it, extras?.optString("authorId")?.ifEmpty { null } ?: entity.userId)) }
        return Result(collaborator, entity, post)
    }
}
