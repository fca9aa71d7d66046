/*
 * Logs caught exceptions under the receiver's class name, and declares the reported-post callback.
 */
package reporting

import android.util.Log

/**
 * Reports an exception caught on behalf of the receiver; report false only logs it as a warning.
 * flags are the caller's reporting options, passed on in the log line.
 */
fun Any.reportExceptionDefault(throwable: Throwable, report: Boolean, flags: Int) {
    // Anonymous classes have an empty simple name, so they log under the tag Report.
    val tag = javaClass.simpleName.ifEmpty { "Report" }
    if (report) Log.e(tag, "reported (flags $flags)", throwable) else Log.w(tag, throwable)
}

/** Told when a post has been reported. */
interface ReportListener {
    fun onPostReported(reportResult: report.ReportResult)
}
