/*
 * Room names each column after its property, except id, whose column is dateCreated. A new draft
 * starts as not saved, not failed, and UPLOADING.
 */
package sharechat.library.cvo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A post draft (table compose). Its creation time, column dateCreated, is its id; composeDraft
 * holds the draft as JSON, category is UPLOADING or CAMERA.
 */
@Entity(tableName = "compose")
class ComposeEntity {
    /**
     * Being the key, the creation time must differ between drafts.
     */
    @PrimaryKey
    @ColumnInfo(name = "dateCreated")
    var id: Long = 0
    var composeDraft: String? = null
    var text: String? = null
    var category: String = "UPLOADING"
    var isSaved: Boolean = false
    var isFailed: Boolean = false
}
