package sharechat.library.cvo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A post kept locally; the post id is the key of table post. */
@Entity(tableName = "post")
class PostEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var postId: String = ""
    var authorId: String? = null
}
