/*
 * Stores groups in the user_group table, keyed by gid, with replace-on-conflict inserts and paged
 * reads. Every method blocks its calling thread.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sharechat.library.cvo.GroupEntity

@Dao
interface GroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: GroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: List<GroupEntity>)

    /**
     * The query has no ORDER BY, so row order across pages is whatever SQLite returns.
     */
    @Query("SELECT * FROM user_group LIMIT :limit OFFSET :offset")
    fun loadGroups(offset: Int, limit: Int = 10): List<GroupEntity>

    /**
     * Returns null when no group has that gid.
     */
    @Query("SELECT * FROM user_group WHERE gid =  :id")
    fun loadGroup(id: String): GroupEntity?

    @Query("DELETE FROM user_group WHERE gid = :id")
    fun deleteGroupById(id: String)

    /**
     * Removes every group.
     */
    @Query("DELETE FROM user_group")
    fun deleteAll()
}
