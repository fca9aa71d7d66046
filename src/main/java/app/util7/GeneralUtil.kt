/*
 * Small helpers for exception logging, dp-to-pixel conversion, badge filtering, pairing, toasts,
 * colour lookup and short count labels. formatCount picks a unit by threshold, truncates to one
 * decimal and strips a trailing .0.
 */
@file:JvmName("GeneralUtilKt")

package app.util7

import android.content.Context
import android.util.Log
import android.util.TypedValue
import sharechat.library.cvo.Badge

/**
 * Records a caught exception against its receiver. The crash-reporting service is not here, so
 * the record goes to the log; [report] says whether it would also be sent.
 */
fun Any.recordException2(exception: Throwable, report: Boolean) {
    // The log tag is the simple name of the receiver's runtime class, so each record names the
    // object that logged it.
    Log.e(javaClass.simpleName, if (report) "reported" else "recorded", exception)
}

/** Logs a caught exception; the crash-reporting service is not here, [report] says whether it would be sent. */
fun logException(exception: Throwable, report: Boolean) {
    Log.e("GeneralUtil", if (report) "reported" else "recorded", exception)
}

/** A flag kept in this file's class; the YouTube row reads it and uses it for nothing. */
@JvmField
val initFlag: Int = 0

/** Converts [imageResource] dp into pixels for the context's screen density. */
fun dpToPx(imageResource: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageResource, context.resources.displayMetrics)

/** The badges in the list that have text to show, or null when none has. */
fun List<*>.filterBadgesWithText(): List<Badge>? =
    filterIsInstance<Badge>().filter { !it.bottomSheetText.isNullOrBlank() }.ifEmpty { null }

/** The two values as a pair, or null when either is null. */
fun <A, B> toPairOrNull(first: A?, second: B?): Pair<A, B>? = if (first != null && second != null) Pair(first, second) else null

/**
 * Shows [message] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). Callers compiled
 * from Kotlin also pass a placeholder and the default-argument mask; neither changes the toast.
 */
fun showToast(message: String?, context: Context, duration: Int = android.widget.Toast.LENGTH_SHORT, placeholder: Int = 0, mask: Int = 0) {
    android.widget.Toast.makeText(context, message, duration).show()
}

/** A count in short form: 950, 1.2K, 3.4M, 2B ([lowercase] writes k, m, b). */
@JvmOverloads
fun formatCount(count: Long, lowercase: Boolean = false): String {
    // Thresholds are checked largest first; negative counts and counts below 1000 return their
    // plain digits.
    val (value, unit) = when {
        count >= 1_000_000_000L -> count / 1e9 to "B"
        count >= 1_000_000L -> count / 1e6 to "M"
        count >= 1_000L -> count / 1e3 to "K"
        else -> return count.toString()
    }
    // Truncates rather than rounds. 1234 gives 1.234, floor(12.34)/10 = 1.2, so 1.2K; 999999 gives
    // 999.9K, not 1000K; 1000 formats as 1.0, which is trimmed to 1K. Locale.US keeps a point as
    // the separator so the .0 strip works.
    val text = String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10).removeSuffix(".0")
    // Only the unit letter is lowercased.
    return text + if (lowercase) unit.lowercase() else unit
}

/** The colour [colorRes] of the app's resources, in [context]'s theme. */
fun getColorCompat(colorRes: Int, context: Context): Int = androidx.core.content.ContextCompat.getColor(context, colorRes)
