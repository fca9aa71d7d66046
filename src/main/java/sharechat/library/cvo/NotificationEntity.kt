/*
 * A Room row for one notification. id is assigned locally, while notifId and uuid carry
 * identifiers from elsewhere. The read, clicked and dismissed flags all start false.
 */
package sharechat.library.cvo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A received notification (table notification). type and subType hold the numbers the server
 * sends, as text; totalItemCount above 1 marks a grouped notification.
 */
@Entity(tableName = "notification")
class NotificationEntity {
    /**
     * Inserting with id 0 lets Room assign the next number.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var notifId: String? = null
    var uuid: String = ""
    var type: String? = null
    var subType: String? = null
    var title: String? = null
    var message: String? = null
    var userId: String? = null
    var notifCreatedTimeMs: Long = 0
    /**
     * Null when no count was sent. Only values above 1 mark a group, so null, 0 and 1 read alike.
     */
    var totalItemCount: Int? = null
    /**
     * Stored in column is_read; every other field is stored under its own name.
     */
    @ColumnInfo(name = "is_read")
    var isRead: Boolean = false
    var isClicked: Boolean = false
    var shouldShow: Boolean = false
    var isDelayed: Boolean = false
    var hideInActivity: Boolean = false
    var autoDismissed: Boolean = false
    var isFollowedBack: Boolean = false
    var notificationAction: String? = null
    var communityNotifId: String? = null
    var campaignName: String? = null
    var linkedPostId: String? = null
    var isPersistentNotification: Boolean = false
    var persistentCallbackURL: String? = null
    /** The server's extra fields as JSON text: the follow's actionOrder, a web card. */
    var extras: String? = null
}
