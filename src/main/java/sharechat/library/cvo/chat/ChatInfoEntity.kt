/*
 * Describes one Room row per chat partner, holding the latest message preview, its timestamps and
 * the block flag.
 */
package sharechat.library.cvo.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chat with one user (table chat_info, keyed by that user's id, buid). */
@Entity(tableName = "chat_info")
class ChatInfoEntity {
    /**
     * This is the primary key, so a second row with the same buid conflicts with the first instead
     * of adding a chat.
     */
    @PrimaryKey
    var buid: String = ""
    @ColumnInfo(name = "last_msg")
    var lastMsg: String? = null
    @ColumnInfo(name = "chat_timestamp")
    var chatTimestamp: Long? = null
    @ColumnInfo(name = "last_chat_updated")
    var lastChatUpdated: Long = 0
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0
    @ColumnInfo(name = "is_blocked")
    var isBlocked: Boolean? = null
}
