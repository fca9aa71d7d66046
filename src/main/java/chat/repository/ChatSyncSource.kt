/*
 * Declares the chat's metadata source: a reset, plus separate suspend lookups for a shared post
 * and a shared story, each returning metadata or a ChatError.
 */
package chat.repository

import app.chat.message.MessageMetaData
import d51.ChatError
import d51.Result2

/** The metadata of the posts and stories that chat messages share, fetched once and kept. */
interface ChatSyncSource {
    /** Forgets what was kept. */
    fun getState(): Result2.Done

    suspend fun fetchPostMetaData(messageId: String): Result2<MessageMetaData, ChatError>

    suspend fun fetchStoryMetaData(messageId: String): Result2<MessageMetaData, ChatError>
}
