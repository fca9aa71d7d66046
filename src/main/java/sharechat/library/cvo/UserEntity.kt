/*
 * A Room row for a user, plus profile fields marked Ignore that exist only in memory. Several
 * properties are aliases over stored columns: handleName over userHandle, status over bio,
 * profileUrl over userPic and badgeUrl over badge. So screens can use their own names while one
 * column holds the value. Room builds rows with the no-argument constructor. The long one is
 * hidden from Room, and of its arguments it keeps only the id and the followed flag.
 */
package sharechat.library.cvo

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A user kept locally (table user); the contacts join maps its columns onto these fields. */
@Entity(tableName = "user")
class UserEntity {
    /**
     * The all-arguments constructor as Java callers make it, most arguments left at their defaults
     * (the masks): the id first, the followed flag eleventh.
     */
    @androidx.room.Ignore
    @Suppress("UNUSED_PARAMETER")
    constructor(p0: String?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Long, p8: Long, p9: Long, p10: Boolean, p11: Boolean, p12: Any?, p13: Boolean, p14: Any?, p15: Any?, p16: Any?, p17: Long, p18: Boolean, p19: Long, p20: Any?, p21: Any?, p22: Any?, p23: Any?, p24: Long, p25: Long, p26: Boolean, p27: Boolean, p28: Any?, p29: Any?, p30: Any?, p31: Boolean, p32: Boolean, p33: Any?, p34: Any?, p35: Any?, p36: Any?, p37: Any?, p38: Any?, p39: Long, p40: Boolean, p41: Long, p42: Long, p43: Any?, p44: Any?, p45: Any?, p46: Boolean, p47: Any?, p48: Any?, p49: Boolean, p50: Any?, p51: Any?, p52: Any?, p53: Boolean, p54: Any?, p55: Any?, p56: Boolean, p57: Any?, p58: Any?, p59: Any?, p60: Boolean, p61: Boolean, p62: Boolean, p63: Boolean, p64: Boolean, p65: Boolean, p66: Any?, p67: Any?, p68: Any?, p69: Int, p70: Int, p71: Int, p72: Any?) : this() {
        // A null id becomes an empty string for the non-null key, while userId keeps the null, so
        // the two can differ.
        id = p0 ?: ""
        userId = p0
        // Every argument other than the first and eleventh is dropped, and those fields keep their
        // defaults.
        isFollowed = p10
    }

    /**
     * Room uses this constructor, since the other is marked Ignore; every field starts at its
     * default.
     */
    constructor()

    /**
     * id and userId are separate columns. Only the long constructor sets both, from the same
     * argument.
     */
    @PrimaryKey
    var id: String = ""
    var userName: String? = null

    /** Whether the user is blocked, by or for this user; not kept in the table. */
    @androidx.room.Ignore
    var blockStatus: UserBlockStatus? = null
    /**
     * Setting handleName writes this same column, so the two never disagree.
     */
    var userHandle: String? = null
    /**
     * Setting status writes this same column.
     */
    var bio: String? = null
    /**
     * profileUrl never returns null: with no picture it gives an empty string.
     */
    var userPic: String? = null
    /**
     * isFollowing, isFollowed and followsMe are three separately stored flags; nothing here keeps
     * them consistent.
     */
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

    /** The user's bio, as the edit-profile screen reads it. */
    var status: String?
        get() = bio
        set(value) { bio = value }

    /** The user's picture, as the user lists read it. */
    val profileUrl: String
        get() = userPic.orEmpty()

    /** The user's badge, as the user lists read it. */
    val badgeUrl: String?
        get() = badge

    // What the profile shows of the user, as the backend answers it; not kept in the table.
    @androidx.room.Ignore var followerCount: Long = 0
    /**
     * The counts start at 0 and likedFeedPrivacy at UNKNOWN on every row read from the table,
     * because Room doesn't store them.
     */
    @androidx.room.Ignore var followingCount: Long = 0
    @androidx.room.Ignore var likeCount: Long = 0
    @androidx.room.Ignore var postCount: Long = 0
    @androidx.room.Ignore var likedFeedPrivacy: LikedFeedPrivacy = LikedFeedPrivacy.UNKNOWN
    @androidx.room.Ignore var creatorBadgeDetails: CreatorBadgeDetail? = null
    @androidx.room.Ignore var gamification: UserGamification? = null
    @androidx.room.Ignore var liveStreamLinkEntity: LiveStreamLinkEntity? = null
    @androidx.room.Ignore var liveStreamSchedule: LiveStreamSchedule? = null
    @androidx.room.Ignore var activeStories: List<String>? = null
    @androidx.room.Ignore var storyUnseen: Boolean = false
    @androidx.room.Ignore var newsPublisherStatus: String? = null
    @androidx.room.Ignore var newsPublisherFlagData: NewsPublisherFlagData? = null
    @androidx.room.Ignore var isFeatured: Boolean = false
    @androidx.room.Ignore var igHandle: String? = null
    /**
     * Starts at UNKNOWN, Gender's not-yet-picked value, on every row read back.
     */
    @androidx.room.Ignore var gender: Gender = Gender.UNKNOWN
    @androidx.room.Ignore var dateOfBirth: String? = null
    @androidx.room.Ignore var externalLinks: List<String>? = null
    /**
     * Links listed here are shown without being made clickable.
     */
    @androidx.room.Ignore var restrictedBioUrls: List<RestrictedBioUrl>? = null
}
