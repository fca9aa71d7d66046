package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [timestampMillis] in [pattern], in the device's language and time zone. */
fun String.Companion.formatDate(pattern: String, timestampMillis: Long): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestampMillis))

/** The element at [index], or null when there is none. */
fun <T> List<T>.getSafe(index: Int): T? = getOrNull(index)
