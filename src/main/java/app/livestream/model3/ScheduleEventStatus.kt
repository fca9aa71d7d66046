/*
 * A Serializable wrapper of a status string; isDeleted matches "DELETED" exactly, so a null or
 * lower-case status counts as not deleted.
 */
package app.livestream.model3

import java.io.Serializable

/** What became of a scheduled live event, as the schedule screen returns it. */
data class ScheduleEventStatus(val status: String?) : Serializable {
    fun isDeleted(): Boolean = status == "DELETED"
}
