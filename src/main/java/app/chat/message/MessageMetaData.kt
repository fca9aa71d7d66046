/*
 * Sealed, so a when over MessageMetaData is exhaustive with these two cases. In both, only id is
 * non-null; every other field may be absent.
 */
package app.chat.message

/** What a chat message that shares a post or a story shows of it. */
sealed class MessageMetaData {
    data class PostMessageMetaData(
        val id: String,
        val authorId: String?,
        val authorName: String?,
        val caption: String?,
        val videoUrl: String?,
    ) : MessageMetaData()

    data class StoryMessageMetaData(
        val id: String,
        val authorId: String?,
        val authorName: String?,
        val mediaUrl: String?,
    ) : MessageMetaData()
}
