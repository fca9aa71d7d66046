package sharechat.library.cvo

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A user kept locally (table user); the contacts join maps its columns onto these fields. */
@Entity(tableName = "user")
class UserEntity {
    @PrimaryKey
    var id: String = ""
    var userName: String? = null

    /** Whether the user is blocked, by or for this user; not kept in the table. */
    @androidx.room.Ignore
    var blockStatus: UserBlockStatus? = null
    var userHandle: String? = null
    var bio: String? = null
    var userPic: String? = null
    var isFollowing: Boolean = false
    var isFollowed: Boolean = false
    var enableReshare: Boolean = false
    var chatUrl: String? = null
    var badge: String? = null
    var randomBadgeName: String? = null
    var contactDisplayText: String? = null
    var appVersion: Int = 0
    var isInShareChat: Boolean = false
    var followsMe: Boolean = false
    var shareableChat: Boolean = false
    var phone: String? = null
    var name: String? = null
    var userId: String? = null
    var shortCode: String? = null

    /** The user's handle, as posts' authors name it. */
    var handleName: String?
        get() = userHandle
        set(value) { userHandle = value }
}
