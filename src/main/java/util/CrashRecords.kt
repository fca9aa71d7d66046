package util

/** Records a caught exception against its receiver (see app.util7.recordException2). */
fun Any.recordException2(exception: Throwable, report: Boolean) = app.logging.recordException(this, exception, report)
