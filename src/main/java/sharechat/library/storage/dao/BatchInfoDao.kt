/*
 * Stores a sync's contact batches and lets callers list or drop them by sync id.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import sharechat.library.cvo.contactsync.BatchInfoEntity

@Dao
interface BatchInfoDao {
    /**
     * REPLACE makes a batch sent again overwrite its row by batchId instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<BatchInfoEntity>)

    @Query("SELECT batchId FROM batch_info WHERE syncId = :syncId")
    fun getAllBatchIdsForSyncId(syncId: String): List<String>

    /**
     * Returns the number of rows removed, which is zero when the sync had no batches.
     */
    @Query("DELETE FROM batch_info WHERE syncId = :syncId")
    fun deleteForSyncId(syncId: String): Int
}
