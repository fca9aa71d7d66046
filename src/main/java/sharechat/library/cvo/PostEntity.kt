package sharechat.library.cvo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A post kept locally; the post id is the key of table post. */
@Entity(tableName = "post")
class PostEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var postId: String = ""
    var authorId: String? = null
    var meta: String? = null
    var postLanguage: String? = null
    var postType: PostType = PostType.VIDEO
    var tagId: String? = null
    var tagName: String? = null
    var caption: String? = null
    var videoUrl: String? = null
    var audioId: String? = null
    /** The author's role on the post (e.g. a collaborator), when the server gave one. */
    var authorRole: String? = null
    /** Whether the author pinned the post to the top of their profile. */
    @ColumnInfo(defaultValue = "0")
    var pinnedState: Boolean = false
    val isPinned: Boolean get() = pinnedState
    fun setPinned(pinned: Boolean) {
        pinnedState = pinned
    }
    /** Who the author invited to the post, the first one first; not kept in the table. */
    @Ignore
    var collaboratorsList: List<PostCollaborator>? = null
    @Ignore
    var duetEnabled: Boolean = true
    @Ignore
    var muted: Boolean = false
    @Ignore
    var privateVideo: Boolean = false
    /** Whether the post may be shared as a text link (else it is offered as a download). */
    @Ignore
    var textShareEnabled: Boolean = true
    fun isDuetEnabled() = duetEnabled
    fun isMuted() = muted
    fun isPrivate() = privateVideo
    @Ignore
    var repostEntity: PostEntity? = null
    @Ignore
    var adsBiddingInfo: AdsBiddingInfo? = null
}

/** A user invited to make a post with its author; [accepted] once they agreed. */
data class PostCollaborator(val collaboratorId: String?, val accepted: Boolean = false)

/** A post's kind; typeValue is how events report it. */
enum class PostType(val typeValue: Int) { TEXT(0), IMAGE(1), VIDEO(2), FEED_UPLOAD_PROMPT(3) }

/** What an ad post's bid carried. */
data class AdsBiddingInfo(val meta: String? = null, val adsUuid: String? = null)
