/*
 * Room keeps one row per mobile number. The nullable flag keeps "not yet known" apart from a known
 * false.
 */
package sharechat.library.cvo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A phone contact (table contacts). isShareChatUser stays null until the contact is synced;
 * shareChatUserId links a synced contact to a user row.
 */
@Entity(tableName = "contacts")
class ContactEntity {
    @PrimaryKey
    var mobile: String = ""
    var contactName: String? = null
    var isShareChatUser: Boolean? = null
    var shareChatUserId: String? = null
}
