/*
 * Compares reminder with exact, case-sensitive strings; null or any other value makes both checks
 * false.
 */
package livestreamschedule

import java.io.Serializable

/** The reminder for a scheduled live event, as the schedule screen returns it: set, or cancelled. */
data class ScheduleStatusHolder(val reminder: String?) : Serializable {
    fun isSet(): Boolean = reminder == "SET"

    fun isUnsubscribed(): Boolean = reminder == "UNSUBSCRIBED"
}
