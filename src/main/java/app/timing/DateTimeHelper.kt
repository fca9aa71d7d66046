package app.timing

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Today's date, as the app's day-based limits read it, and times as the app shows them. */
open class DateTimeHelper @Inject constructor() {
    open fun dayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /**
     * [timestamp] (ms) in [timePattern], after the date in [datePattern] unless it falls on the
     * day of [now]; "dd MMM" and "h:mm a" give "7:30 PM" today and "16 Dec, 7:30 PM" on another day.
     */
    fun formatTimestamp(now: Long, timestamp: Long, datePattern: String, timePattern: String): String {
        val day = Calendar.getInstance().apply { timeInMillis = now }
        val at = Calendar.getInstance().apply { timeInMillis = timestamp }
        val time = SimpleDateFormat(timePattern, Locale.getDefault()).format(Date(timestamp))
        val sameDay = day.get(Calendar.YEAR) == at.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == at.get(Calendar.DAY_OF_YEAR)
        return if (sameDay) time else SimpleDateFormat(datePattern, Locale.getDefault()).format(Date(timestamp)) + ", " + time
    }
}
