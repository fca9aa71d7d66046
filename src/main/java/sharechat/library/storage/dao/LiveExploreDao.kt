/*
 * Keeps the live explore feed in the live_explore table, ordered by pos. The whole feed is swapped
 * in one transaction, while single items can have their payload or status updated.
 */
package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import sharechat.library.cvo.LiveExploreEntity
import sharechat.library.cvo.LiveItem

/**
 * An abstract class rather than an interface, so it can hold the concrete transactional method
 * below.
 */
@Dao
abstract class LiveExploreDao {

    @Query("SELECT * FROM live_explore ORDER BY pos ASC")
    abstract suspend fun getLiveFeed(): List<LiveExploreEntity>

    /**
     * Returns one row id per inserted item, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLiveFeed(items: List<LiveExploreEntity>): List<Long>

    /**
     * LiveItem is not a column type Room supports directly, so it is stored through a type
     * converter.
     */
    @Query("UPDATE live_explore SET payload = :value WHERE id = :id")
    abstract suspend fun updateFeedPayload(id: String,value: LiveItem)


    /**
     * A null id in the list never matches in SQL IN, so it updates no row.
     */
    @Query("UPDATE live_explore SET itemStatus = :endedStatus WHERE id IN (:ids)")
    abstract suspend fun updateEndedFeedItems(ids: List<String?>,endedStatus:String)

    @Query("DELETE FROM live_explore")
    abstract suspend fun deleteLiveFeed()

    /**
     * Delete and insert commit together. If the insert fails, the delete is rolled back, and
     * readers see either the old feed or the new one.
     */
    @Transaction
    open suspend fun deleteOldAndInsertLiveFeed(items: List<LiveExploreEntity>) {
        deleteLiveFeed()
        insertLiveFeed(items)
    }
}
