package chat.dto

/** The backend's answer about the post or story a chat message shares. */
data class ResultKey(
    val id: String,
    val type: String,
    val authorId: String?,
    val authorName: String?,
    val caption: String?,
    val mediaUrl: String?,
)
