/*
 * Reads and writes the chat_info table. Lists are ordered by chat time, and rows with a null
 * timestamp sort as if it were 0, which puts them last.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sharechat.library.cvo.chat.ChatInfoEntity

@Dao
interface ChatInfoDao {

    /**
     * This replaces rows whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatInfo(items: List<ChatInfoEntity>)

    /**
     * Uses Room's default ABORT strategy, so inserting an existing key throws instead of
     * replacing.
     */
    @Insert
    suspend fun insertChatInfo(itemEntity: ChatInfoEntity)

    /**
     * Returns at most 30 rows, and ties on chat_timestamp fall back to updated_at.
     */
    @Query(
        "SELECT * from chat_info ORDER BY ifnull(chat_timestamp,0) DESC, updated_at DESC LIMIT 30"
    )
    suspend fun getAllChatInfo(): List<ChatInfoEntity>

    /**
     * Only rows whose is_blocked is NULL count as unblocked, so a row storing false is left out
     * too; the result is capped at 100.
     */
    @Query(
        "SELECT * from chat_info WHERE is_blocked IS NULL " +
                "ORDER BY ifnull(chat_timestamp,0) DESC, last_chat_updated DESC LIMIT 100"
    )
    suspend fun getLatestXUnBlockedEntries(): List<ChatInfoEntity>?

    @Query("SELECT * from chat_info WHERE buid = (:userId) AND  is_blocked IS NULL " +
                "ORDER BY ifnull(chat_timestamp,0) DESC, last_chat_updated DESC LIMIT :limit")
    /**
     * Same filter and ordering as above, narrowed to one buid and capped by the caller's limit.
     */
    suspend fun getLatestXUnBlockedEntries(limit: Int, userId: String): List<ChatInfoEntity>?

    @Query("UPDATE chat_info SET last_msg = :message, last_chat_updated = :timestamp, chat_timestamp = :timestamp WHERE buid = :chatId")
    suspend fun updateChatInfoMessage(
        chatId: String,
        message: String,
        timestamp: Long = System.currentTimeMillis()
    )

    /**
     * Removes every row, with no filter.
     */
    @Query("DELETE FROM chat_info")
    suspend fun deleteAllChatInfo()
}
