package sharechat.library.storage.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import events.EventTypeBase
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState

/** The stored analytics events, waiting to be flushed. */
@Dao
interface EventDao {
    /** Returns the new row id. */
    @Insert
    fun insertEvent(event: EventEntity): Long

    @Delete
    fun deleteEvent(event: EventEntity)

    @Delete
    fun deleteEventLists(events: List<EventEntity>)

    @Query("UPDATE events SET flushState = :state WHERE id IN (:ids)")
    fun setFlushingState(ids: List<Long>, state: FlushState)

    @Query("SELECT COUNT(*) FROM events WHERE type = :type AND flushState = :state")
    fun getCountByState(type: EventTypeBase, state: FlushState): Int
}
