/*
 * Keeps a queue of analytics events in its own SQLite file, apart from the Room database, through
 * a plain SQLiteOpenHelper. Events are inserted with a flush state, read back oldest first by type
 * and state, moved to a new state by id, and deleted by id. The type and flushState columns hold
 * enum names, so renaming a constant of EventTypeBase or FlushState strands the rows written under
 * the old name.
 */
package sharechat.library.storage.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.JsonParser
import events.EventTypeBase
import sharechat.library.cvo.EventEntity
import sharechat.library.cvo.FlushState
import javax.inject.Inject
import javax.inject.Singleton

/** The analytics events waiting to be sent, kept in table events until the backend has them. */
@Singleton
class EventDao @Inject constructor(context: Context) :
    SQLiteOpenHelper(context, "analytics_events.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // AUTOINCREMENT makes ids grow in insertion order, which getEvents uses to return the
        // oldest events first.
        db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, json TEXT, flushState TEXT NOT NULL)")
    }

    /**
     * There is no upgrade step, so raising the version passed to the constructor would leave the
     * table as it is.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * insertOrThrow throws when the insert fails, where insert would return -1; on success the new
     * row id is returned.
     */
    fun insertEvent(event: EventEntity): Long = writableDatabase.insertOrThrow("events", null, ContentValues().apply {
        put("type", event.type.name)
        put("json", event.jsonEvent?.toString())
        // The column is NOT NULL, so a null state is stored as IDLE.
        put("flushState", (event.flushState ?: FlushState.IDLE).name)
    })

    fun deleteEvent(event: EventEntity) {
        // Only the id picks the row; the entity's other fields don't matter.
        writableDatabase.delete("events", "id = ?", arrayOf(event.id.toString()))
    }

    /**
     * Deletes one row per call with no transaction, so a failure partway leaves the earlier rows
     * deleted.
     */
    fun deleteEventLists(events: List<EventEntity>) = events.forEach(::deleteEvent)

    fun setFlushingState(ids: List<Long>, state: FlushState) {
        val values = ContentValues().apply { put("flushState", state.name) }
        // Runs one UPDATE per id; an empty list changes nothing, and an id with no row updates
        // zero rows without error.
        ids.forEach { writableDatabase.update("events", values, "id = ?", arrayOf(it.toString())) }
    }

    /**
     * COUNT(*) always returns one row, so the 0 fallback covers only a cursor with no first row.
     */
    fun getCountByState(type: EventTypeBase, state: FlushState): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM events WHERE type = ? AND flushState = ?", arrayOf(type.name, state.name))
            .use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** The oldest [limit] events of [type] in [state]. */
    fun getEvents(type: EventTypeBase, state: FlushState, limit: Int): List<EventEntity> =
        readableDatabase.rawQuery(
            "SELECT id, json FROM events WHERE type = ? AND flushState = ? ORDER BY id LIMIT ?",
            arrayOf(type.name, state.name, limit.toString()),
        ).use { cursor ->
            buildList {
                // Type and state are not read from the row but filled from the arguments, which
                // the WHERE clause makes match.
                while (cursor.moveToNext()) add(EventEntity().apply {
                    id = cursor.getLong(0)
                    // A stored null stays null; any other text has to be a JSON object, or
                    // asJsonObject throws.
                    jsonEvent = cursor.getString(1)?.let { JsonParser.parseString(it).asJsonObject }
                    this.type = type
                    flushState = state
                })
            }
        }
}
