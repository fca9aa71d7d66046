/*
 * Formats in the device's time zone with English month names whatever the app language, making a
 * new formatter on each call.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** A draft's creation date as the drafts list shows it, e.g. "05 Mar 2024". */
    fun formatDate(timeMillis: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(timeMillis))
}
