/*
 * Room can store payload, an object, only through a type converter registered for LiveItem.
 */
package sharechat.library.cvo

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One item of the live explore feed (table live_explore), shown in pos order. */
@Entity(tableName = "live_explore")
class LiveExploreEntity {
    @PrimaryKey
    var id: String = ""
    var pos: Int = 0
    var itemStatus: String? = null
    var payload: LiveItem? = null
}
