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
    var postType: PostType? = null
    var meta: String? = null
    var caption: String? = null
    var videoUrl: String? = null
    var audioId: String? = null

    @Ignore
    var adsBiddingInfo: AdsBiddingInfo? = null
}

/** What an ad post's bid carried. */
data class AdsBiddingInfo(val meta: String?)

enum class PostType {
    VIDEO, IMAGE, FEED_UPLOAD_PROMPT
}
