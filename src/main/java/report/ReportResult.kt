package report

/** A post reported for a reason. */
data class ReportResult(val postId: String, val reason: String?)
